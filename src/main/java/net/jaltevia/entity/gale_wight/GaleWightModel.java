/*
 * Client-side model of the gale wight. getTexturedModelData fills the static ModelRenderer
 * descriptions with pivots, boxes and rest angles, links core to body and body to both arms and
 * head, and builds the part data from partList; the constructor then finds the baked parts by the
 * same names along that tree. Each frame method_2819 sets every angle as the rest angle held in
 * the static descriptions plus a walking oscillation, and animateArms then overrides the swinging
 * arm. Because the rest angles come from the statics, setupModelRenderers has to have run before
 * the first frame.
 */
package net.jaltevia.entity.gale_wight;

import java.util.ArrayList;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_3532;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;
import net.jaltevia.model_helper.ModelRenderer;
import net.jaltevia.model_helper.TexturedModelDataCreator;

@Environment(EnvType.CLIENT)
public class GaleWightModel extends class_583<GaleWightRenderState>
{
	/**
	 * Shared by all instances; only core and the two legs are added here, the other parts reach it
	 * as children of core.
	 */
	public static ArrayList<ModelRenderer> partList = new ArrayList<>();
	public static final ModelRenderer core = new ModelRenderer("core", 45, 89);
	public static final ModelRenderer body = new ModelRenderer("body", 31, 30);
	public static final ModelRenderer left_leg = new ModelRenderer("left_leg", 65, 53);
	public static final ModelRenderer right_leg = new ModelRenderer("right_leg", 43, 53);
	public static final ModelRenderer left_arm = new ModelRenderer("left_arm", 84, 53);
	public static final ModelRenderer right_arm = new ModelRenderer("right_arm", 25, 53);
	public static final ModelRenderer head = new ModelRenderer("head", 41, 6);

	/**
	 * Baked parts: legs hang from root, arms and head from body, and body from core.
	 */
	private final class_630 core_part, body_part, left_arm_part, right_arm_part, head_part, left_leg_part, right_leg_part;

	public GaleWightModel(class_630 root)
	{
		super(root);
		this.core_part = root.method_32086("core");
		this.body_part = this.core_part.method_32086("body");
		this.left_arm_part = this.body_part.method_32086("left_arm");
		this.right_arm_part = this.body_part.method_32086("right_arm");
		this.head_part = this.body_part.method_32086("head");
		this.left_leg_part = root.method_32086("left_leg");
		this.right_leg_part = root.method_32086("right_leg");
	}


	/** Prepares the gale wight's model */
	private static void setupModelRenderers()
	{
		// Only body and the two arms get a rest tilt about X, and the two arm tilts differ
		// slightly.
		body.setRotationPoint(0.0F, -10.0F, 0.0F);
		body.addBox(-10.0F, -13.0F, -5.0F, 20.0F, 11.0F, 10.0F, 0.0F, false);
		body.setRotationAngle(0.39095375F, 0.0F, 0.0F);

		right_arm.setRotationPoint(-8.0F, -2.0F, 0.0F);
		right_arm.addBox(-1.5F, -1.0F, -2.0F, 3.0F, 39.0F, 4.0F, 0.0F, false);
		right_arm.setRotationAngle(-0.39112827F, 0.0F, 0.0F);

		left_leg.setRotationPoint(2.0F, -6.0F, 0.0F);
		left_leg.addBox(-1.5F, 0.0F, -2.0F, 3.0F, 30.0F, 4.0F, 0.0F, false);

		core.setRotationPoint(0.0F, -6.0F, 0.0F);
		core.addBox(-5.0F, -15.0F, -3.2F, 10.0F, 16.0F, 6.0F, 0.0F, false);

		head.setRotationPoint(0.0F, -12.5F, -3.4F);
		head.addBox(-5.0F, -10.0F, -6.0F, 10.0F, 10.0F, 10.0F, 0.0F, false);

		right_leg.setRotationPoint(-2.0F, -6.0F, 0.0F);
		right_leg.addBox(-1.5F, 0.0F, -2.0F, 3.0F, 30.0F, 4.0F, 0.0F, false);

		left_arm.setRotationPoint(8.0F, -2.0F, 0.0F);
		left_arm.addBox(-1.5F, -1.0F, -2.0F, 3.0F, 39.0F, 4.0F, 0.0F, false);
		left_arm.setRotationAngle(-0.39095375F, 0.0F, 0.0F);

		// This tree must match the child lookups made in the constructor.
		core.addChild(body);
		body.addChild(right_arm);
		body.addChild(head);
		body.addChild(left_arm);

		core.addToRenderList(partList);
		right_leg.addToRenderList(partList);
		left_leg.addToRenderList(partList);
	}


	/** Initiate the model parts for the entity renderer itself */
	public static class_5607 getTexturedModelData() {
		// Runs setupModelRenderers on every call, then builds the data from partList with both
		// texture sizes set to 128.
		setupModelRenderers();
		return new TexturedModelDataCreator(partList, 128, 128).getTMD();
	}


	/** Sets up angles for each piece of the model, including walking and arm swinging */
	@Override
	public void method_2819(GaleWightRenderState ent)
	{
		// Arm Z is reset to rest each frame, so the tilt added by animateArms ends when the swing
		// ends.
		this.left_arm_part.field_3654 = left_arm.rotateAngleX;
		this.left_arm_part.field_3674 = left_arm.rotateAngleZ;
		this.right_arm_part.field_3654 = right_arm.rotateAngleX;
		this.right_arm_part.field_3674 = right_arm.rotateAngleZ;
		// The state's head angles are in degrees and are converted for the part.
		this.head_part.field_3654 = toRadians(ent.field_53448);
		this.head_part.field_3675 = toRadians(ent.field_53447);

		// Example with limbAmplitude 1 and limbAngle 0: cos 0 is 1, so the right leg sits at rest
		// plus 0.4 and the left leg at rest minus 0.4.
		float rate = 0.4662f;
		float amplitude = 0.4f;

		float limbAngle = ent.field_53450;
		float limbAmplitude = ent.field_53451;

		// The PI phase offset makes the legs swing opposite each other. When limbAmplitude is 0,
		// every gait term vanishes and all parts sit at rest.
		this.right_leg_part.field_3654 = right_leg.rotateAngleX + class_3532.method_15362(limbAngle * rate) * amplitude * limbAmplitude;
		this.left_leg_part.field_3654 = left_leg.rotateAngleX + class_3532.method_15362((limbAngle * rate) + (float) Math.PI) * amplitude * limbAmplitude;

		// Arms use a slower rate and an effective amplitude of 0.5; the PI offset on the right arm
		// makes the arms swing opposite each other too.
		rate = 0.3662f;
		amplitude = 1.0f;

		this.right_arm_part.field_3654 = right_arm.rotateAngleX + class_3532.method_15362((limbAngle * rate) + (float) Math.PI) * amplitude * limbAmplitude * 0.5f;
		this.left_arm_part.field_3654 = left_arm.rotateAngleX + class_3532.method_15362(limbAngle * rate) * amplitude * limbAmplitude * 0.5f;
		// The body sways about its own rest tilt at the slowest rate, up to 0.3 either way.
		this.body_part.field_3654 = body.rotateAngleX + class_3532.method_15362(limbAngle * 0.2662f) * -0.3f * limbAmplitude;

		// Runs last, so a swing overrides the gait angle of the swinging arm.
		this.animateArms(ent);
	}


	protected void animateArms(GaleWightRenderState entity)
	{
		// Without a swing the gait angles stay as set.
		if (entity.handSwingProgress <= 0.0f)
			return;

		class_630 modelPart = entity.leftArm ? left_arm_part : right_arm_part;
		float eased = entity.handSwingProgress;

		// Ease-out of 1 - (1 - p)^4: with p 0.5 eased is 0.9375, and swing is sin(0.9375 PI),
		// about 0.195.
		eased = 1.0f - entity.handSwingProgress;
		eased *= eased;
		eased *= eased;
		eased = 1.0f - eased;

		float swing = class_3532.method_15374(eased * (float) Math.PI);
		// headLift grows with how far the head's X angle is below 0.7; with p 0.5 and head X 0 it
		// is 0.525, so the arm's X angle ends 0.234 + 0.525 = 0.759 below rest.
		float headLift = class_3532.method_15374(entity.handSwingProgress * (float) Math.PI) * -(this.head_part.field_3654 - 0.7f) * 0.75f;

		modelPart.field_3654 = (entity.leftArm ? left_arm.rotateAngleX : right_arm.rotateAngleX) - ((swing * 1.2f) + headLift);
		// Z tilts by up to 0.4 at mid-swing and is back at rest when p is 0 or 1.
		modelPart.field_3674 = (entity.leftArm ? left_arm.rotateAngleZ : right_arm.rotateAngleZ)
				+ class_3532.method_15374(entity.handSwingProgress * (float) Math.PI) * -0.4f;
	}


	public float toRadians(float degrees) {
		return (float) Math.toRadians(degrees);
	}
}

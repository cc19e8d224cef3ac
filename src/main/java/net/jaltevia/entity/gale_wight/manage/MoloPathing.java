/*
 * Moves a mob along a queue of nodes planned by SpecialPathing, climbing, and opening or breaking
 * blocks in its way. initPath plans a route to the mob's goal position and stores the node queue
 * and its end node. pathNavigate is called repeatedly: it re-plans when a tick interval passes,
 * when there is no end node, or when the goal has drifted too far from the end node, then steers
 * toward the head of the queue and removes that node once the mob reaches it. The static
 * predicates decide which positions can be stood on, passed, climbed, opened or broken;
 * MoloPositioning uses the same planner through getPotentialPathTo.
 */
package net.jaltevia.entity.gale_wight.manage;

import com.mojang.datafixers.util.Pair;

import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import net.minecraft.class_1297;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2323;
import net.minecraft.class_2338;
import net.minecraft.class_2533;
import net.minecraft.class_2680;
import net.minecraft.class_3481;
import net.jaltevia.entity.gale_wight.GaleWightEntity;
import net.jaltevia.entity.gale_wight.scene_manager.SpecialPathing;
import net.jaltevia.help.Utils;

public class MoloPathing {
    private final class_1937 world;
    private final GaleWightEntity mob;
    private class_2338 prevNode = null;
    private class_2338 endNode = null;
    private Queue<class_2338> pathNodes = new LinkedBlockingQueue<>();
    /**
     * Held squared so it can be compared directly with squaredDistanceXZ in pathNavigate.
     */
    private float readjustPathDistance;
    private final MoloPositioning positioner;

    public MoloPathing(GaleWightEntity ent){
        this.mob = ent;
        this.world = ent.method_37908();
        setReadjustPathDist(4);
        this.positioner = new MoloPositioning(ent);
    }

    public MoloPositioning getPositioning(){
        return this.positioner;
    }

    public void setReadjustPathDist(float distance){
        // Squares the argument, so the default 4 becomes 16: re-planning starts once the goal is
        // more than 4 blocks horizontally from the end node.
        this.readjustPathDistance = distance * distance;
    }

    public boolean initPath(){
        Pair<Queue<class_2338>, class_2338> path = getPotentialPathTo(this.world, this.mob, this.mob.getGoalPos(), 6);
        // On failure the current queue and end node are left as they were.
        if(path == null)
            return false;
        this.pathNodes = path.getFirst();
        this.endNode = path.getSecond();
        return true;
    }

    public boolean hasPath(){
        // pathNodes is null after resetPath, so that case must report no path.
        if(this.pathNodes == null)
            return false;
        return !this.pathNodes.isEmpty();
    }

    public static boolean validToWalkOn(class_1937 world, class_2338 pos, class_1297 mob){
        // Ground must not be breakable (the same instanceof test as breakable), must not be
        // passable, and must not carry tag field_16584, so a breakable block is never treated as
        // ground.
        return !(world.method_8320(pos).method_26204() instanceof class_2533) && !Utils.canPassThrough(world, pos) && !world.method_8320(pos).method_26164(class_3481.field_16584);
    }

    public static boolean climbable(class_1937 world, class_2338 pos){
        return climbable(world.method_8320(pos));
    }

    public static boolean climbable(class_2680 state){
        return state.method_27852(class_2246.field_9983);
    }

    public static boolean openable(class_1937 world, class_2338 pos){
        return openable(world.method_8320(pos));
    }

    public static boolean openable(class_2680 state){
        return state.method_26164(class_3481.field_15494);
    }

    public static boolean breakable(class_1937 world, class_2338 pos){
        return breakable(world.method_8320(pos));
    }

    public static boolean breakable(class_2680 state){
        return state.method_26204() instanceof class_2533;
    }

    public static Pair<Queue<class_2338>, class_2338> getPotentialPathTo(class_1937 world, class_1297 mob, class_2338 pos, int maxDistToTarget){
        // effectivelyNull is a sentinel position and is compared by reference.
        if(pos == null || pos == Utils.effectivelyNull)
            return null;
        // A node is accepted when the ground below can be walked on and both the node and the
        // block above it are passable, openable or breakable. It is also accepted when the node
        // itself is climbable, or when it is passable and has a climbable block above or below.
        Pair<Queue<class_2338>, class_2338> path = SpecialPathing.getSpecializedPath(mob.method_24515(), pos, 0, maxDistToTarget, (checkPos) -> {
            class_2680 state = world.method_8320(checkPos);
            class_2680 upState = world.method_8320(checkPos.method_10084());
            class_2680 downState = world.method_8320(checkPos.method_10074());
            boolean solidGround = validToWalkOn(world, checkPos.method_10074(), mob);
            boolean passable = (Utils.canPassThrough(state.method_26204()) || openable(state) || breakable(state)) && (Utils.canPassThrough(upState.method_26204()) || openable(upState) || breakable(upState));
            boolean climbable = climbable(state) || (passable && (climbable(upState) || climbable(downState)));

            return (solidGround && passable) || climbable;
        }, world);
        // A pair without a queue is also turned into null, so callers only need a null check
        // before using getFirst().
        if(path == null)
            return null;
        else if(path.getFirst() == null)
            return null;
        else
            return path;
    }

    public void pathNavigate(float speed, int updateRate){
        if(!this.hasPath()) {
            // With no path the end node is cleared, and a mob standing on a climbable block has
            // its vertical velocity zeroed so it stays in place.
            if(this.endNode != null)
                this.endNode = null;
            if (climbable(this.world, this.mob.method_24515()))
                Utils.setVelocityY(this.mob, 0);
            return;
        }
        for(class_2338 pathNode : this.pathNodes){
        }
        // initPath only runs when one of the three triggers holds, for example every 20th tick
        // with updateRate 20. If re-planning fails, the goal is finished and the mob does not move
        // this tick.
        if((this.mob.field_6012 % updateRate == 0 || this.endNode == null || Utils.squaredDistanceXZ(this.endNode, this.mob.getGoalPos()) > this.readjustPathDistance) && !this.initPath()){
            this.mob.finishGoal();
            return;
        }
        // peek rather than poll: the node stays queued until the arrival check below removes it.
        class_2338 node = this.pathNodes.peek();
        boolean specialMovement = false;

        //Open doors/break blocks as necessary
        class_2680 nextState = this.world.method_8320(node);
        class_2680 nextStateUp = this.world.method_8320(node.method_10084());
        if(this.mob.field_6012 % 1 == 0){
            if (openable(nextState)) {
                // Only door blocks whose field_10945 property is false are passed to method_10033.
                // Other openable blocks are left alone.
                if (nextState.method_26204() instanceof class_2323 doorBlock && !nextState.method_11654(class_2323.field_10945))
                    doorBlock.method_10033(this.mob, this.world, nextState, node, true);
            }
            else if(breakable(nextState)){
                this.world.method_22352(node, true);
            }
            // The block above is handled as well, because the path predicate needs both the node
            // and the block above it to be clear.
            if (openable(nextStateUp)) {
                if (nextStateUp.method_26204() instanceof class_2323 doorBlock && !nextStateUp.method_11654(class_2323.field_10945))
                    doorBlock.method_10033(this.mob, this.world, nextStateUp, node.method_10084(), true);
            }
            else if(breakable(nextStateUp)){
                this.world.method_22352(node.method_10084(), true);
            }

        }
        // The mob counts as on a ladder when its own block is climbable, or when the blocks both
        // above and below it are climbable.
        boolean onClimbable = climbable(this.mob.method_55667()) || (climbable(this.world, this.mob.method_24515().method_10084()) && climbable(this.world, this.mob.method_24515().method_10074()));


        //Moving onto climbable, move Y when transitioning
        //Don't move laterally as much on climbable blocks
        if (onClimbable && ((prevNode != null && climbable(this.world, prevNode)) || climbable(nextState))) {
            //Climbing a ladder
            double xDiff = this.mob.method_23317() - (node.method_10263() + 0.5);
            double zDiff = this.mob.method_23321() - (node.method_10260() + 0.5);
            // Pulls the mob sideways by 0.2 of its offset from the node centre and moves it 0.2 up
            // or down. For example, at x 10.9 with the node at x 10 the centre is 10.5, the offset
            // is 0.4 and x velocity becomes -0.08.
            this.mob.method_18800(xDiff * -0.2, node.method_10264() > this.mob.method_31478() ? 0.2f : -0.2f, zDiff * -0.2);
            if(Utils.isRawXZVelocityZero(this.mob)){
                // With no horizontal velocity the mob is placed directly at the node centre.
                this.mob.method_5814(node.method_10263() + 0.5, node.method_10264() + 0.5, node.method_10260() + 0.5);
            }
            specialMovement = true;
        }
        if(!specialMovement)
            this.mob.method_5962().method_6239(node.method_10263() + 0.5, node.method_10264() + 0.5, node.method_10260() + 0.5, speed);
        // A node counts as reached when the mob stands in it, or when the node is one above and
        // the mob's own block is solid, or when the node is one below and is itself solid. The
        // removed node becomes prevNode for the climbing check.
        if (this.mob.method_24515().equals(node) || (this.mob.method_24515().method_10084().equals(node) && !Utils.canPassThrough(this.mob.method_55667().method_26204())) || (this.mob.method_24515().method_10074().equals(node) && !Utils.canPassThrough(this.world, node)))
            this.prevNode = this.pathNodes.poll();
    }

    public void resetPath(){
        // Setting the queue to null makes hasPath false until initPath succeeds again.
        this.pathNodes = null;
        this.endNode = null;
    }

    public class_2338 getEndNode(){
        return this.endNode;
    }




}

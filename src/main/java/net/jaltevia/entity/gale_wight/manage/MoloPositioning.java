/*
 * Looks for a spot for the mob to move to near a given point, splitting the search over eight
 * calls with one octant of the surrounding box per call. findIndoors and findCorner each scan the
 * octant chosen by positionCollectionIndex and keep at most one candidate from it. On the eighth
 * call they choose a final spot (the darkest for indoors, a random one for corners), count a
 * failure if there is none, and reset the index and candidates. Both finders share that index and
 * candidate list, so running them in alternation mixes their octants. A candidate must be air over
 * a solid block, leave room for the mob's height, and not be outside in a wind area. Further
 * checks differ per finder: light and reachability through MoloPathing.getPotentialPathTo for
 * indoors, player sight for corners.
 */
package net.jaltevia.entity.gale_wight.manage;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Spliterator;
import java.util.Spliterators;
import java.util.function.Predicate;
import java.util.stream.StreamSupport;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_1944;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_5702;
import net.jaltevia.entity.gale_wight.GaleWightEntity;
import net.jaltevia.global.Wind;
import net.jaltevia.help.BP;
import net.jaltevia.help.Utils;


public class MoloPositioning {

    /**
     * Set by either finder or by beginCollectingPositions, and cleared only when a round ends with
     * a chosen spot.
     */
    private boolean collectingPositions = false;
    /**
     * Ranges over 0 to 7 while collecting; reaching 8 triggers the final choice and the reset.
     */
    private byte positionCollectionIndex = 0;
    /**
     * Receives at most one position per octant, so a round holds up to eight.
     */
    private List<class_2338> positionCandidates = new ArrayList<>();
    /**
     * Counts finished rounds that produced nothing, and returns to 0 after a successful round.
     */
    private int failuresFindingPosition = 0;
    private final GaleWightEntity mob;
    private final class_1937 world;

    public MoloPositioning(GaleWightEntity ent){
        this.mob = ent;
        this.world = ent.method_37908();
    }

    /** Returns the positions of the octant around start selected by the current collection index */
    private Iterator<class_2338> getIndoorCheckArea(class_2338 start, int minRange, int minRangeFromMob, int maxRangeXZ, int maxRangeY){
        class_2338 lowerBound;
        class_2338 upperBound;
        // Every octant box has start as one corner and includes start's planes, so neighbouring
        // octants overlap on those planes. For example, with maxRangeXZ 10 and maxRangeY 4, case 0
        // spans 11 by 5 by 11 positions.
        switch(this.positionCollectionIndex){
            case 0 -> {//LOWER WEST NORTH
                lowerBound = start.method_10069(-maxRangeXZ, -maxRangeY, -maxRangeXZ);
                upperBound = start;
            }
            //Now, check lower east north
            case 1 -> {
                lowerBound = start.method_10069(0, -maxRangeY, -maxRangeXZ);
                upperBound = start.method_10069(maxRangeXZ, 0, 0);
            }
            //Now, check lower west south
            case 2 -> {
                lowerBound = start.method_10069(-maxRangeXZ, -maxRangeY, 0);
                upperBound = start.method_10069(0, 0, maxRangeXZ);
            }
            //Now, check lower east south
            case 3 -> {
                lowerBound = start.method_10069(0, -maxRangeY, 0);
                upperBound = start.method_10069(maxRangeXZ, 0, maxRangeXZ);
            }
            //Now, check upper west north
            case 4 -> {
                lowerBound = start.method_10069(-maxRangeXZ, 0, -maxRangeXZ);
                upperBound = start.method_10069(0, maxRangeY, 0);
            }
            //Now, check upper east north
            case 5 -> {
                lowerBound = start.method_10069(0, 0, -maxRangeXZ);
                upperBound = start.method_10069(maxRangeXZ, maxRangeY, 0);
            }
            //Now, check upper west south
            case 6 -> {
                lowerBound = start.method_10069(-maxRangeXZ, 0, 0);
                upperBound = start.method_10069(0, maxRangeY, maxRangeXZ);
            }
            //Now, check upper east south
            case 7 -> {
                lowerBound = start;
                upperBound = start.method_10069(maxRangeXZ, maxRangeY, maxRangeXZ);
            }
            default -> {
                // An index above 7 yields null, which both samplers treat as an octant with no
                // candidates.
                return null;
            }
        }
        Iterator<class_2338> positions = class_2338.method_10097(lowerBound, upperBound).iterator();
        // Filtering happens only when minRange is positive, so minRangeFromMob is also ignored
        // when minRange is 0 or less. Distances are strict and squared, and the mob-distance test
        // is dropped when start is the mob's own position.
        if(minRange > 0){
            positions = StreamSupport.stream(Spliterators.spliteratorUnknownSize(positions, Spliterator.ORDERED), false).filter(pos -> Utils.squaredDistanceTo(start, pos) > (minRange * minRange) && (start.equals(this.mob.method_24515()) || Utils.squaredDistanceTo(this.mob.method_24515(), pos) > (minRangeFromMob * minRangeFromMob))).iterator();
        }
        return positions;
    }

    private void resetPositionFindingProcedure(boolean complete){
        // A successful round also clears the failure count and the collecting flag. A failed round
        // keeps both, so failures build up across rounds.
        if(complete) {
            this.failuresFindingPosition = 0;
            this.collectingPositions = false;
        }
        this.positionCollectionIndex = 0;
        this.positionCandidates.clear();
    }

    /** Samples one octant per call; after all eight octants the darkest candidate is returned, otherwise null
     * @param maxPathLength  maximum path length to a spot; less than zero skips that check and instead rejects spots that can see the mob*/
    public class_2338 findIndoors(class_2338 around, int minRangeFromAround, int minRangeFromMob, int maxRangeXZ, int maxRangeY, int maxPathLength){
        this.collectingPositions = true;
        // 26 squared is 676. Spots more than 26 blocks from the mob never count as seeing it and
        // so pass the predicate below.
        int maxRoomSizeSq = 26 * 26;
        Iterator<class_2338> positions = getIndoorCheckArea(around, minRangeFromAround, minRangeFromMob, maxRangeXZ, maxRangeY);
        class_2338 spot = sampleBestIndoorSpot(positions, (p) -> {
            // Only used when maxPathLength is negative: it rejects spots where the block above the
            // spot and the block above the mob have clear sight of each other.
            if(maxPathLength < 0 && canPositionsSeeOneAnother(this.world, p.method_10084(), this.mob.method_24515().method_10084(), maxRoomSizeSq))
                return false;
            return true;
        }, maxPathLength);
        if(spot != null) {
            this.positionCandidates.add(spot);
            System.out.println("Added for octant " + (this.positionCollectionIndex + 1));
        }
        this.positionCollectionIndex++;
        if(this.positionCollectionIndex > 7){
            int lightLevel = 15;
            class_2338 chosen = null;
            // Starts at 15 and only replaces on a strictly lower light, so ties keep the earlier
            // candidate. For example, candidates at 7, 3 and 3 give the first 3.
            for(class_2338 pos : this.positionCandidates){
                int light = this.world.method_8314(class_1944.field_9284, pos);
                if(light < lightLevel) {
                    lightLevel = light;
                    chosen = pos;
                }
            }
            if(chosen == null){
                this.failuresFindingPosition++;
            }
            this.resetPositionFindingProcedure(chosen != null);
            return chosen;
        }
        return null;
    }

    /** maxPathLength - maximum path length to a spot, less than zero -> no limit */
    private class_2338 sampleBestIndoorSpot(Iterator<class_2338> positions, Predicate<class_2338> manualPredicate, int maxPathLength){
        if(positions == null)
            return null;
        // Groups accepted positions by light level, which chooseBiasedPosition needs for its
        // weighting.
        Map<Integer, List<class_2338>> possible = new HashMap<>();
        int curMax = 15;
        while(positions.hasNext()){
            class_2338 pos = positions.next();
            class_2680 state = this.world.method_8320(pos);
            if(state.method_26215() && !Utils.canPassThrough(this.world, pos.method_10074())){
                int light = this.world.method_8314(class_1944.field_9284, pos);
                // Fully lit positions are never kept.
                if(light >= 15)
                    continue;
                class_238 box = new class_238(pos).method_35578(pos.method_10264() + this.mob.method_17682());
                if(this.world.method_52569(null, box)){
                    if(!Wind.isOutsideInWindAreaClient(Utils.convertBlockPosToVec(pos), this.world, false)){
                        if(manualPredicate == null || manualPredicate.test(pos)){
                            // Randomly skips a position: with chance 0.15 while fewer than 10
                            // light levels are stored, and 0.65 after that. The size counts
                            // distinct light levels, not positions. Path planning runs only after
                            // these cheaper checks pass.
                            if(light <= curMax && !(this.mob.method_59922().method_43057() < (possible.size() < 10 ? 0.15f : 0.65f))){
                                Pair<Queue<class_2338>, class_2338> path = MoloPathing.getPotentialPathTo(this.world, this.mob, pos, 1);
                                if(path != null){
                                    // getPotentialPathTo never returns a pair without a queue, so
                                    // size() is safe here.
                                    if((maxPathLength >= 0 && path.getFirst().size() > maxPathLength))
                                        continue;
                                    if(!possible.containsKey(light)){
                                        possible.put(light, new ArrayList<>());
                                        possible.get(light).add(pos.method_25503());
                                    }
                                    else{
                                        possible.get(light).add(pos.method_25503());
                                    }
                                    // curMax follows accepted light levels only while it is above
                                    // 10, then stays fixed. For example, accepting 12 and then 9
                                    // fixes the cap at 9, so later spots must be at light 9 or
                                    // darker.
                                    if(curMax > 10)
                                        curMax = light;
                                }
                            }
                        }
                    }
                }
            }
        }
        if(possible.isEmpty())
            return null;
        return this.chooseBiasedPosition(possible);
    }

    /**
     * Each light level present gets weight 16 minus the level, and a position is then chosen
     * uniformly within the picked level. For example, levels 2 and 10 weigh 14 and 6 for a total
     * of 20: a roll of 0 to 13 picks level 2 and 14 to 19 picks level 10.
     */
    public class_2338 chooseBiasedPosition(Map<Integer, List<class_2338>> possible) {
        List<Integer> presentLightLevels = new ArrayList<>(possible.keySet());
        Collections.sort(presentLightLevels);

        // Calculate total weight
        int totalWeight = 0;
        for (Integer lightLevel : presentLightLevels) {
            List<class_2338> positions = possible.get(lightLevel);
            if (positions != null && !positions.isEmpty()) {
                int weight = 15 + 1 - lightLevel;
                totalWeight += weight;
            }
        }

        // An empty map gives a total of 0 and returns null, which avoids rolling with a zero
        // bound.
        if (totalWeight <= 0) {
            return null;
        }

        int randomWeight = this.mob.method_59922().method_43048(totalWeight);

        for (Integer lightLevel : presentLightLevels) {
            List<class_2338> positions = possible.get(lightLevel);
            if (positions != null && !positions.isEmpty()) {
                int weight = 15 + 1 - lightLevel;
                if (randomWeight < weight) {
                    return positions.get(this.mob.method_59922().method_43048(positions.size()));
                } else {
                    randomWeight -= weight;
                }
            }
        }

        return null;
    }

    /**
     * Uses the same octant cycle as findIndoors but with no mob-distance filter, 36 as the player
     * range, and a uniform choice among the final candidates.
     */
    public class_2338 findCorner(class_2338 around, int minRangeFromAround, int maxRangeXZ, int maxRangeY){
        this.collectingPositions = true;
        var positions = this.getIndoorCheckArea(around, minRangeFromAround, 0, maxRangeXZ, maxRangeY);
        var spot = this.sampleBestCornerSpot(positions, null, 6 * 6);
        if(spot != null) {
            this.positionCandidates.add(spot);
            System.out.println("Added for octant " + (this.positionCollectionIndex + 1));
        }
        this.positionCollectionIndex++;
        if(this.positionCollectionIndex > 7){
            class_2338 chosen = null;
            if(!this.positionCandidates.isEmpty())
                chosen = this.positionCandidates.get(this.mob.method_59922().method_43048(this.positionCandidates.size()));
            if(chosen == null){
                this.failuresFindingPosition++;
            }
            this.resetPositionFindingProcedure(chosen != null);
            return chosen;
        }
        return null;
    }

    /**playerCheckRange - how far the mob's bounding box is expanded to gather the players the spot is checked against*/
    private class_2338 sampleBestCornerSpot(Iterator<class_2338> positions, Predicate<class_2338> manualPredicate, int playerCheckRange){
        if(positions == null)
            return null;
        List<class_2338> possible = new ArrayList<>();
        List<class_1657> nearbyPlayers = Utils.getPlayersIn(this.world, this.mob.method_5829().method_1014(playerCheckRange));
        // With no players in range every octant yields nothing, so the round ends as a failure.
        if(nearbyPlayers.isEmpty())
            return null;
        while(positions.hasNext()){
            class_2338 pos = positions.next();
            class_2680 state = this.world.method_8320(pos);
            // Besides air over a solid block, method_8311 must be false for the position.
            if(state.method_26215() && !Utils.canPassThrough(this.world, pos.method_10074()) && !this.world.method_8311(pos)){
                class_238 box = new class_238(pos).method_35578(pos.method_10264() + this.mob.method_17682());
                if(this.world.method_52569(null, box)){
                    if(!Wind.isOutsideInWindAreaClient(Utils.convertBlockPosToVec(pos), this.world, false)) {
                        if(manualPredicate == null || manualPredicate.test(pos)){
                            boolean seen = false;
                            // A spot is rejected as soon as any player is looking toward it
                            // (rangeAdd 0.1) or has direct sight of it or of the block above.
                            for(class_1657 player : nearbyPlayers){
                                if(this.isEntityLookingAtPosition(player, pos, 0.1, false)){
                                    seen = true;
                                    break;
                                }
                                if(Utils.canSeePosDirect(player, pos) || Utils.canSeePosDirect(player, pos.method_10084())){
                                    seen = true;
                                    break;
                                }

                            }
                            if(!seen){
                                // An unseen spot is kept only if at least one player passes
                                // canSeeFair for it.
                                for(class_1657 player : nearbyPlayers){
                                    if(Utils.canSeeFair(player, pos)){
                                        possible.add(pos.method_25503());
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        if(possible.isEmpty())
            return null;
        return possible.get(this.mob.method_59922().method_43048(possible.size()));
    }

    public class_2338 getRandomizedPositionAround(class_2338 pos, int xzRange, int yRange){
        // Each axis is offset by a random sign times method_43048 of the range, independently of
        // the other axes.
        int x = pos.method_10263() + ((this.mob.method_59922().method_43056() ? -1 : 1) * this.mob.method_59922().method_43048(xzRange));
        int z = pos.method_10260() + ((this.mob.method_59922().method_43056() ? -1 : 1) * this.mob.method_59922().method_43048(xzRange));
        int y = pos.method_10264() + ((this.mob.method_59922().method_43056() ? -1 : 1) * this.mob.method_59922().method_43048(yRange));
        return BP.of(x, y, z);
    }

    /** Casts a ray between the block centres; only blocks that can't be passed through block it.
     * Positions further apart than the limit never see one another */
    public boolean canPositionsSeeOneAnother(class_1937 world, class_2338 start, class_2338 pos, int distSquaredLimit){
        class_243 startVec = new class_243(start.method_10263() + 0.5, start.method_10264() + 0.5, start.method_10260() + 0.5);
        class_243 posVec = new class_243(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);
        // Compared squared with the squared limit, so the limit passed in must already be squared,
        // as with 676 in findIndoors.
        if(posVec.method_1025(startVec) > distSquaredLimit)
            return false;
        class_5702 context = new class_5702(startVec, posVec, (checkState) -> {
            return !Utils.canPassThrough(checkState.method_26204());
        });
        class_239 result = world.method_32880(context);
        // Returns true only when the cast's result type is field_1333.
        return result.method_17783() == class_239.class_240.field_1333;
    }

    public boolean isCollectingPositions(){
        return this.collectingPositions;
    }

    public int getFailuresFindingPosition(){
        return this.failuresFindingPosition;
    }

    public void beginCollectingPositions(){
        // Only sets the flag. The octant index and candidates keep their current values.
        this.collectingPositions = true;
    }

    public boolean isEntityLookingAtPosition(class_1309 entity, class_2338 pos, double rangeAdd, boolean checkLOS){
        // With checkLOS false, only direction counts, so a block behind a wall can still count as
        // looked at.
        if(checkLOS && !Utils.canSeeFair(entity, pos))
            return false;
        class_243 blockVec = Utils.convertBlockPosToVec(pos);
        class_243 eyePos = entity.method_5836(1.0F);
        class_243 entityRotation = entity.method_5828(1.0F);
        // Reference point two units along the rotation vector from eyePos. The block counts
        // as looked at when it lies closer to that point than to the entity (squared, plus
        // rangeAdd). Example: a block 5 ahead on the line gives 9 against 25, true, and 5 behind
        // gives 49 against 25, false.
        class_243 targetPosition = eyePos.method_1019(entityRotation.method_1021(2.0));
        double distSq = Utils.squaredDistanceTo(blockVec, targetPosition);
        double distSqEnt = Utils.squaredDistanceTo(entity.method_33571(), blockVec);
        return distSq < distSqEnt + rangeAdd;
    }


}

/*
 * Finds a walking route between two class_2338 positions with a bounded A* search.
 * getSpecializedPath refuses goals closer than minDistance, then findPath settles a starting cell
 * and expands the 26 neighbours of each polled node through the caller's conditions predicate plus
 * headroom checks. It stops on the exact goal, after 1800 polls or when nodes run out. Parent
 * links on each Node let reconstructPath return a start-first queue and the cell it ended on.
 */
package net.jaltevia.entity.gale_wight.scene_manager;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.PriorityQueue;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.function.Predicate;

import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.jaltevia.entity.gale_wight.manage.MoloPathing;
import net.jaltevia.help.Utils;

public class SpecialPathing {

    /**
     * Squares are compared to avoid a root: with minDistance 3, a squared distance of 8 returns
     * null and 9 is searched.
     */
    public static Pair<Queue<class_2338>, class_2338> getSpecializedPath(class_2338 start, class_2338 goal, int minDistance, int desiredDist, Predicate<class_2338> conditions, class_1937 world) {
        if (Utils.squaredDistanceTo(start, goal) < minDistance * minDistance) return null;
        return findPath(start, goal, desiredDist, conditions, world);
    }

    /**
     * Walks parent links back to the start node, whose parent is null, then reverses, so the queue
     * yields the start first; the pair's second value is the end cell, which may be the fallback
     * node rather than the goal.
     */
    private static Pair<Queue<class_2338>, class_2338> reconstructPath(Node goalNode) {
        List<class_2338> path = new ArrayList<>();
        Node current = goalNode;
        while (current != null) {
            path.add(current.pos);
            current = current.parent;
        }
        Collections.reverse(path);
        Queue<class_2338> queue = new LinkedBlockingQueue<>();
        queue.addAll(path);
        return Pair.of(queue, goalNode.pos);
    }

    private static Pair<Queue<class_2338>, class_2338> findPath(class_2338 start, class_2338 goal, int desired, Predicate<class_2338> conditions, class_1937 world) {
        // Ordered by fCost, so the node with the lowest cost so far plus estimate is polled first.
        PriorityQueue<Node> openSet = new PriorityQueue<>(Comparator.comparingInt(Node::fCost));
        Set<class_2338> closedSet = new HashSet<>();

        int desiredDistSq = desired * desired;
        Node startNode = new Node();

        startNode.pos = start;
        // Start is floating: look for a valid neighbouring column, otherwise drop down to the ground
        if (Utils.canPassThrough(world, start.method_10074()) && !MoloPathing.climbable(world, start.method_10074())) {
            // The 3x3 search at the start's own height includes the start itself, so a start
            // passing conditions is kept; the mutable cursor becomes the start only on success,
            // after which no loop moves it.
            class_2338.class_2339 cursor = start.method_25503();
            boolean found = false;
            for (int dx = -1; dx <= 1 && !found; dx++) {
                for (int dz = -1; dz <= 1; dz++) {
                    cursor.method_33097(start.method_10263() + dx);
                    cursor.method_33099(start.method_10260() + dz);
                    if (conditions.test(cursor)) {
                        startNode.pos = cursor;
                        found = true;
                        break;
                    }
                }
            }
            if (!found) {
                // With no usable neighbour, scan down up to 127 cells and stand on the first cell
                // that cannot be passed through; if none is met, the start is unchanged.
                cursor = start.method_25503();
                for (int i = 1; i < 128; i++) {
                    cursor.method_33098(start.method_10264() - i);
                    // Once the scan drops below world.method_31607(), no path is returned at all.
                    if (cursor.method_10264() < world.method_31607()) return null;
                    if (!Utils.canPassThrough(world, cursor)) {
                        startNode.pos = cursor.method_10084();
                        break;
                    }
                }
            }
        }
        startNode.gCost = 0;
        // Manhattan estimate: gaps of 3, 1 and 4 give 8.
        startNode.hCost = (int) Utils.manhattanDistanceXYZ(startNode.pos, goal);
        startNode.parent = null;

        openSet.add(startNode);

        int tries = 0;

        Node closest = null;

        while (!openSet.isEmpty()) {
            Node current = openSet.poll();

            // Counts polls, so at most 1800 nodes are examined before the closest-node fallback is
            // used.
            if (++tries > 1800) break;

            if (current.pos.equals(goal)) {
                return reconstructPath(current);
            }

            // Only a strictly smaller squared distance replaces the closest node, so on a tie the
            // earlier node is kept.
            if (closest == null || Utils.squaredDistanceTo(current.pos, goal) < Utils.squaredDistanceTo(closest.pos, goal)) closest = current;

            closedSet.add(current.pos);

            // Explore neighbors
            for (int dx = -1; dx <= 1; dx++) {
                for (int dy = -1; dy <= 1; dy++) {
                    for (int dz = -1; dz <= 1; dz++) {
                        if (dx == 0 && dy == 0 && dz == 0) continue;
                        class_2338 nextPos = current.pos.method_10069(dx, dy, dz);

                        // Skip neighbors already in the closed set
                        if (closedSet.contains(nextPos)) {
                            continue;
                        }
                        // Check path conditions
                        if (!conditions.test(nextPos)) {
                            continue;
                        }

                        // Check for obstacles on diagonal movements
                        if (dx != 0 && dz != 0) { // Diagonal movement
                            // Check if adjacent orthogonal blocks are clear
                            class_2338 pos1 = current.pos.method_10069(dx, 0, 0);
                            class_2338 pos2 = current.pos.method_10069(0, 0, dz);
                            // A flat diagonal needs both side cells it cuts between to pass
                            // conditions, so it cannot slip past a corner.
                            if (!conditions.test(pos1) || !conditions.test(pos2)) {
                                // Diagonal movement is blocked due to adjacent obstacles
                                continue;
                            }
                        }

                        // Moving upwards, check if the block above the current node is passable
                        if (dy > 0) {
                            // Two blocks above the current node must be passable or breakable.
                            class_2338 pos1 = current.pos.method_10069(0, 2, 0);
                            // Going up, the cell two above the current node is headroom and may be
                            // blocked only if MoloPathing.breakable allows it.
                            if (!Utils.canPassThrough(world, pos1)) {
                                if (!MoloPathing.breakable(world, pos1)) {
                                    continue;
                                }
                            }
                        }

                        // Moving downwards, check if above block is passable
                        if (dy < 0) {
                            // Going down, two above nextPos is the cell just above the current
                            // node, held to the same rule.
                            class_2338 pos1 = nextPos.method_10069(0, 2, 0);
                            if (!Utils.canPassThrough(world, pos1)) {
                                if (!MoloPathing.breakable(world, pos1)) {
                                    continue;
                                }
                            }
                        }

                        // Straight and two-axis diagonal steps cost 1 (root 2 rounds to 1);
                        // three-axis steps cost 2 (root 3 is about 1.73).
                        int moveCost = computeMoveCost(dx, dy, dz);
                        int tentativeGCost = current.gCost + moveCost;

                        // Reusing the queued node keeps each position at most once in the open
                        // set.
                        Node neighbor = findNodeInOpenSet(openSet, nextPos);

                        if (neighbor == null) {
                            neighbor = new Node();
                            neighbor.pos = nextPos;
                            neighbor.gCost = tentativeGCost;
                            neighbor.hCost = (int) Utils.manhattanDistanceXYZ(nextPos, goal);
                            neighbor.parent = current;
                            openSet.add(neighbor);
                        }
                        else if (tentativeGCost < neighbor.gCost) {
                            // Found a better path to the neighbor; it is queued again at its new cost
                            openSet.remove(neighbor);
                            // The node leaves the heap before its cost drops because a
                            // PriorityQueue does not reorder edited entries; hCost stays, as the
                            // position is the same.
                            neighbor.gCost = tentativeGCost;
                            neighbor.parent = current;
                            openSet.add(neighbor);
                        }
                    }
                }
            }
        }
        // Goal not reached: fall back to the closest node if it is near enough
        if (closest != null && Utils.squaredDistanceTo(closest.pos, goal) < desiredDistSq) {
            // With desired 4, a squared distance of 15 is accepted and 16 is not; the start node
            // also counts, giving a one-cell path.
            return reconstructPath(closest);
        }
        return null;
    }

    private static int computeMoveCost(int dx, int dy, int dz) {
        return (int) Math.round(Math.sqrt(dx * dx + dy * dy + dz * dz));
    }

    private static Node findNodeInOpenSet(PriorityQueue<Node> openSet, class_2338 pos) {
        for (Node node : openSet) {
            if (node.pos.equals(pos)) {
                return node;
            }
        }
        return null;
    }

    static class Node {
        class_2338 pos;
        int gCost; // Cost from start to this node
        int hCost; // Heuristic cost from this node to goal
        Node parent; // Parent node for path reconstruction

        /**
         * Priority key: gCost 5 and hCost 7 give 12.
         */
        public int fCost() {
            return gCost + hCost;
        }
    }
}

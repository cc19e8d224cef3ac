// Stand-in for the host: Minecraft's class_189 (AdvancementFrame), an advancement's kind, with its id and the words of
// its chat announcement.
package net.minecraft;

public enum class_189 {
    field_1254("task", "has made the advancement"), // TASK
    field_1250("challenge", "has completed the challenge"), // CHALLENGE
    field_1249("goal", "has reached the goal"); // GOAL

    private final String id, announcement;

    class_189(String id, String announcement) {
        this.id = id;
        this.announcement = announcement;
    }

    public String method_15434() { return id; } // asString

    /** Host side: the words between the player's name and the advancement's title. */
    public String announcement() { return announcement; }
}

// Stand-in for the host: Minecraft's class_185 (AdvancementDisplay), how an advancement shows: icon, texts, frame.
package net.minecraft;

import java.util.Optional;

/**
 * Unlike Minecraft's AdvancementDisplay, this stub keeps no x and y position of the advancement in
 * its tree and has no way to set one.
 */
public class class_185 {
    private final class_1799 icon;
    private final class_2561 title, description;
    private final Optional<class_2960> background;
    private final class_189 frame;
    private final boolean showToast, announceToChat, hidden;

    public class_185(class_1799 icon, class_2561 title, class_2561 description, Optional<class_2960> background, class_189 frame,
            boolean showToast, boolean announceToChat, boolean hidden) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.background = background;
        this.frame = frame;
        this.showToast = showToast;
        this.announceToChat = announceToChat;
        this.hidden = hidden;
    }

    public class_1799 method_821() { return icon; } // getIcon
    public class_2561 method_811() { return title; } // getTitle
    public class_2561 method_817() { return description; } // getDescription
    public Optional<class_2960> method_812() { return background; } // getBackground
    public class_189 method_815() { return frame; } // getFrame
    public boolean method_823() { return showToast; } // shouldShowToast
    public boolean method_808() { return announceToChat; } // shouldAnnounceToChat
    public boolean method_824() { return hidden; } // isHidden
}

// Stand-in for the host: Minecraft 1.21.4's class_10245 (EntityLookupView), target-predicate lookups.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public interface class_10245 {
    class_3218 method_8410(); // toServerWorld

    default List<class_1657> method_64390(class_4051 predicate, class_1309 tester, class_238 box) { // getPlayers
        List<class_1657> list = new ArrayList<>();
        for (class_1657 p : method_8410().method_18456())
            if (box.method_1006(p.method_19538()) && predicate.method_18419(method_8410(), tester, p)) list.add(p);
        return list;
    }
}

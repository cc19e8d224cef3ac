// Stand-in for the host: Minecraft's class_6885 (RegistryEntryList), a list of registry entries (a tag's members).
package net.minecraft;

import java.util.Iterator;
import java.util.List;
import java.util.stream.Stream;

public interface class_6885<T> extends Iterable<class_6880<T>> {
    Stream<class_6880<T>> method_40239(); // stream



    default Iterator<class_6880<T>> iterator() { return method_40239().iterator(); }

    // RegistryEntryList.Named: the members of a tag
    class class_6888<T> implements class_6885<T> {
        private final class_6862<T> tag;
        private final List<class_6880<T>> entries;

        public class_6888(class_6862<T> tag, List<class_6880<T>> entries) { this.tag = tag; this.entries = entries; }

        public Stream<class_6880<T>> method_40239() { return entries.stream(); }
    }
}

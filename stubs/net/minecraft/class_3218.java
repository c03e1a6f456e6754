// Stand-in for Minecraft's ServerWorld, its World and RegistryKey folded in.
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public record class_3218(String method_29177, List<class_1542> entities) {
    public class_3218 method_27983() { return this; }

    public <T> List<T> method_8390(Class<T> type, class_238 box, Predicate<? super T> predicate) {
        // Tests only each entity's block position, not its bounding box as Minecraft does.
        return entities.stream().filter(entity -> box.contains(entity.method_24515())).filter(type::isInstance).map(type::cast).filter(predicate).toList();
    }
}

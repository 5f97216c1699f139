// Stand-in for Minecraft's WorldAccess (class_1936).
package net.minecraft;

import java.util.List;
import java.util.function.Predicate;

public interface class_1936 extends class_4538 {
    void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch);

    class_1266 method_8404(class_2338 pos);

    class_1267 method_8407();

    class_5819 method_8409();

    void method_33596(class_1297 entity, class_6880<class_5712> event, class_2338 pos);

    <T extends class_1297> List<T> method_8390(Class<T> entityClass, class_238 box, Predicate<? super T> predicate);
}

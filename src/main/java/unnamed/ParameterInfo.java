/*
 * Describes a serial structure: its name and kind, and its element count. Per element it gives the
 * name, annotations, nullability and child descriptor, and it finds an element's index by name.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.List;
import kotlinx.serialization.descriptors.SerialKind;

public interface ParameterInfo {

    int getCount();

    String getName();

    String getNameAt(int i);

    List<Annotation> getAnnotations();

    List<Annotation> getAnnotationsAt(int j);

    SerialKind getKind();

    ParameterInfo getChild(int i);

    int indexOfName(String str);

    boolean isInline();

    boolean isNullableAt(int j);

    boolean isVarargs();
}

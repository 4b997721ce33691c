package unnamed;

import com.google.android.material.shape.ShapeAppearanceModel;

/**
 * Interface that provides a {@code setShapeAppearanceModel} method for views to interact with a
 * {@link ShapeAppearance}.
 */
public interface ShapeAware {
  /** Set the {@link ShapeAppearance}, which describes the shape of the View. */
  void setShapeAppearanceModel(ShapeAppearanceModel shapeAppearanceModel);
}

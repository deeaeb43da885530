/*
 * Immutable model of a named content element with a keyframed position pair, an animated size and
 * a hidden flag. Lottie asks it for runtime content through toContent.
 */
package com.airbnb.lottie.model.content;

import android.graphics.PointF;

import com.airbnb.lottie.model.layer.BaseLayer;
import com.airbnb.lottie.LottieDrawable;

import unnamed.PointAnimation;
import unnamed.KeyframePair;
import unnamed.ContentNode;
import unnamed.Content;

public class ShapeContentModel implements ContentModel {
  private final String name;
  private final KeyframePair<PointF, PointF> position;
  private final PointAnimation size;
  /**
   * Stored and exposed only; nothing in this class acts on it.
   */
  private final boolean hidden;

  public ShapeContentModel(String name,
      KeyframePair<PointF, PointF> position, PointAnimation size, boolean hidden) {
    this.name = name;
    this.position = position;
    this.size = size;
    this.hidden = hidden;
  }

  @Override
  public Content toContent(LottieDrawable drawable, BaseLayer layer) {
    // A new ContentNode is created on every call and is given this model, along with the drawable
    // and layer it belongs to.
    return new ContentNode(drawable, layer, this);
  }

  public PointAnimation getSize() {
    return size;
  }

  public String getName() {
    return name;
  }

  public boolean isHidden() {
    return hidden;
  }

  public KeyframePair<PointF, PointF> getPosition() {
    return position;
  }
}

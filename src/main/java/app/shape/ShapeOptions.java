/*
 * Mutable builder fields for a shape's style: fill and stroke colours, gradient, stroke width,
 * corner radius, padding, margin, text style and alpha.
 */
package app.shape;

import proto.ProtoBuilder;

public final class ShapeOptions extends ProtoBuilder {
    public ShapeColor fill;
    public Float strokeWidth;
    public ShapeGradient gradient;
    public Float cornerRadius;
    public Float padding;
    public Float margin;
    public ShapeText textStyle;
    public ShapeColor strokeColor;
    public Float alpha;
}

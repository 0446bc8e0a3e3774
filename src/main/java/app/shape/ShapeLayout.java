/*
 * Immutable protobuf-style message holding a shape's position (posX, posY) and size (width,
 * height) as nullable floats, plus unknown fields passed to ProtoMessage. The static TYPE adapter
 * is shared by every instance and handed to the superclass. equals, hashCode and toString all
 * treat a null field as absent, so two layouts match only when the same fields are set to equal
 * values and their unknown fields are equal.
 */
package app.shape;

import bytes.ByteBlock;

import internal.ProtoInternal;

import proto.ProtoMessage;

public final class ShapeLayout extends ProtoMessage {
    private static final long serialVersionUID = 0L;
    /**
     * One adapter instance serves all layouts and is passed to every constructor call.
     */
    public static final ShapeAdapter TYPE = new ShapeAdapter(2);

    public final Float height;

    public final Float posX;

    public final Float posY;

    public final Float width;

    public ShapeLayout(Float x, Float y, Float width, Float height, ByteBlock unknownFields) {
        super(TYPE, unknownFields);
        this.posX = x;
        this.posY = y;
        this.width = width;
        this.height = height;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ShapeLayout)) {
            return false;
        }
        ShapeLayout other = (ShapeLayout) obj;
        return unknownFields().equals(other.unknownFields()) && ProtoInternal.areEqual(this.posX, other.posX) && ProtoInternal.areEqual(this.posY, other.posY) && ProtoInternal.areEqual(this.width, other.width) && ProtoInternal.areEqual(this.height, other.height);
    }

    /**
     * The hash is cached in the inherited hashCode field, with 0 meaning "not yet computed"; a
     * result that happens to be 0 is simply recomputed on each call.
     */
    @Override
    public int hashCode() {
        Float y;
        Float height;
        int i = this.hashCode;
        if (i != 0) {
            return i;
        }
        // Each step multiplies by 37 and adds a field hash, with null counting as 0; with every
        // field null and unknown-fields hash h the result is h*37^4.
        int hashCode = unknownFields().hashCode() * 37;
        Float x = this.posX;
        int hashCode2 = ((hashCode + (x != null ? x.hashCode() : 0)) * 37) + ((y = this.posY) != null ? y.hashCode() : 0);
        int i3 = hashCode2 * 37;
        Float width = this.width;
        int hashCode3 = ((i3 + (width != null ? width.hashCode() : 0)) * 37) + ((height = this.height) != null ? height.hashCode() : 0);
        this.hashCode = hashCode3;
        return hashCode3;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        if (this.posX != null) {
            sb.append(", x=");
            sb.append(this.posX);
        }
        if (this.posY != null) {
            sb.append(", y=");
            sb.append(this.posY);
        }
        if (this.width != null) {
            sb.append(", width=");
            sb.append(this.width);
        }
        if (this.height != null) {
            sb.append(", height=");
            sb.append(this.height);
        }
        // Each set field adds a leading ", ", so the first two characters are swapped for the
        // prefix; with every field null the builder is empty, the replace clamps to it, and the
        // output is "Layout{}".
        StringBuilder replace = sb.replace(0, 2, "Layout{");
        replace.append('}');
        return replace.toString();
    }
}

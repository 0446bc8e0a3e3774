/*
 * Protobuf enum of shape kinds, where each constant carries the integer value written on the wire.
 */
package app.shape;

import proto.ProtoEnum;
import proto.ProtoEnumAdapter;

public enum ShapeType implements ProtoEnum {
    SHAPE(0),
    RECT(1),
    ELLIPSE(2),
    KEEP(3);
    
    /**
     * Adapter built reflectively from this enum's class, mapping wire integers to the constants.
     */
    public static final ProtoEnumAdapter TYPE_TOKEN = new ProtoEnumAdapter(ShapeType.class);
    public final int value;

    ShapeType(int i) {
        this.value = i;
    }

    @Override
    public int getValue() {
        return this.value;
    }
}

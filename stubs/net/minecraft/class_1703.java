// Stand-in for Minecraft's ScreenHandler (intermediary class_1703): the server side of an open screen.
package net.minecraft;

public abstract class class_1703 {

    protected class_1703(class_3917<?> type, int syncId) {
    }

    public void method_7593(int slot, int button, class_1713 action, class_1657 player) {
    }
}

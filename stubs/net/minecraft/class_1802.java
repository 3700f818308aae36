// Stand-in for Minecraft's Items (intermediary class_1802): the items this mod draws with.
package net.minecraft;

/**
 * Each item here is a bare new instance with no settings or registry entry, unlike Minecraft's
 * Items, which registers every item under its identifier.
 */
public class class_1802 {
    public static final class_1792 field_19044 = new class_1792();
    public static final class_1792 field_19045 = new class_1792();
    public static final class_1792 field_19048 = new class_1792();
    public static final class_1792 field_19049 = new class_1792();
    public static final class_1792 field_19053 = new class_1792();
    public static final class_1792 field_19054 = new class_1792();
    public static final class_1792 field_19055 = new class_1792();
    public static final class_1792 field_19058 = new class_1792();
    public static final class_1792 field_27063 = new class_1792();
    public static final class_1792 field_8077 = new class_1792();
    public static final class_1792 field_8085 = new class_1792();
    public static final class_1792 field_8107 = new class_1792();
    public static final class_1792 field_8131 = new class_1792();
    public static final class_1792 field_8137 = new class_1792();
    public static final class_1792 field_8264 = new class_1792();
    public static final class_1792 field_8296 = new class_1792();
    public static final class_1792 field_8345 = new class_1792();
    public static final class_1792 field_8407 = new class_1792();
    public static final class_1792 field_8411 = new class_1792();
    public static final class_1792 field_8477 = new class_1792();
    public static final class_1792 field_8492 = new class_1792();
    public static final class_1792 field_8494 = new class_1792();
    public static final class_1792 field_8529 = new class_1792();
    public static final class_1792 field_8557 = new class_1792();
    public static final class_1792 field_8575 = new class_1792();
    public static final class_1792 field_8581 = new class_1792();
    public static final class_1792 field_8632 = new class_1792();
    public static final class_1792 field_8637 = new class_1792();
    public static final class_1792 field_8687 = new class_1792();
    public static final class_1792 field_8695 = new class_1792();
    public static final class_1792 field_8703 = new class_1792();
    public static final class_1792 field_8712 = new class_1792();
    public static final class_1792 field_8739 = new class_1792();
    public static final class_1792 field_8761 = new class_1792();
    public static final class_1792 field_8771 = new class_1792();
    public static final class_1792 field_8839 = new class_1792();
    public static final class_1792 field_8894 = new class_1792();
}

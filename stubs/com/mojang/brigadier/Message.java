// Stand-in for Brigadier's Message: a text that a command hands back.
package com.mojang.brigadier;

public interface Message {
    String getString();
}

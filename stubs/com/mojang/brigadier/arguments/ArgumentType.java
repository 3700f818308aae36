// Stand-in for Brigadier's ArgumentType: reads one argument's value off the typed line.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;

public interface ArgumentType<T> {
    T parse(StringReader reader);
}

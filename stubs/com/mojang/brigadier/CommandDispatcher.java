// Stand-in for Brigadier's CommandDispatcher: holds the registered trees, parses a typed line and runs its command.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    /**
     * Unlike Brigadier, which builds the node, merges it into the root tree and returns it, this
     * stub returns nothing and only appends the builder to a list.
     */
    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public int execute(String input, S source) throws CommandSyntaxException {
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new HashMap<>();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        while (true) {
            int start = reader.getCursor();
            ArgumentBuilder<S, ?> match = null;
            for (ArgumentBuilder<S, ?> node : nodes) {
                reader.setCursor(start);
                if (node.getRequirement().test(source) && node.parse(reader, arguments)
                        && (!reader.canRead() || reader.peek() == ' ')) {
                    match = node;
                    break;
                }
            }
            if (match == null || (!reader.canRead() && match.getCommand() == null))
                throw new CommandSyntaxException("Unknown or incomplete command: /" + input);
            if (!reader.canRead()) return match.getCommand().run(new CommandContext<>(source, arguments));
            reader.skip();
            nodes = match.getArguments();
        }
    }
}

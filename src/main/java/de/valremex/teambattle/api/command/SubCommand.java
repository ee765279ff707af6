/*
 * Matches a command's arguments against a fixed word template, checks a permission annotation for
 * players, and passes the wildcard values on to subclass handlers. Subclasses give the expected
 * words to the constructor. executePlayer or executeConsole then compares the given arguments with
 * them, collects the values in "arg" slots into a new zero-based map, and calls runPlayerCommand
 * or runConsoleCommand. Annotation getters read the annotations on those two handler methods by
 * reflection.
 */
package de.valremex.teambattle.api.command;

import java.lang.annotation.Annotation;
import java.util.HashMap;

import org.bukkit.command.ConsoleCommandSender;

import de.valremex.teambattle.player.TeamPlayer;

public abstract class SubCommand {
    // Expected command words by position; an "arg" entry accepts any value and is passed on to the command
    private final HashMap<Integer, String> template = new HashMap<>();

    public enum CommandResult {
        DONE,
        WRONG,
        NOPERMISSION,
        OTHER
    }

    /**
     * Each word is stored under its zero-based index, so ("team", "arg") gives 0→team and 1→arg.
     * With no words, only an empty argument array matches.
     */
    public SubCommand(String... strings) {
        int position = -1;
        for(String value : strings) {
            position++;
            template.put(position, value);
        }
    }

    public final HashMap<Integer, String> getTemplate() {
        return template;
    }

    /**
     * getDeclaredMethod searches only the runtime class itself, so a handler inherited from an
     * intermediate superclass is not found and false is returned. template.getClass() is HashMap,
     * which matches the abstract handler signature. Any lookup exception also yields false.
     */
    public boolean hasPlayerAnnotation(Class<? extends Annotation> annotation){
        try {
            if(getClass().getDeclaredMethod("runPlayerCommand", TeamPlayer.class, template.getClass()).
                    getAnnotation(annotation) != null)
                return true;
        } catch(Exception ignored) {

        }
        return false;
    }

    public boolean hasConsoleAnnotation(Class<? extends Annotation> annotation){
        try {
            if(getClass().getDeclaredMethod("runConsoleCommand", ConsoleCommandSender.class, template.getClass()).
                    getAnnotation(annotation) != null)
                return true;
        } catch(Exception ignored) {

        }
        return false;
    }

    /**
     * Returns null when the handler lacks the annotation or the lookup fails. Only the player
     * handler is read, and executeConsole never consults it.
     */
    public final Permission getPermission(){
        try {
            return getClass().getDeclaredMethod("runPlayerCommand", TeamPlayer.class, template.getClass()).
                    getAnnotation(Permission.class);
        } catch(Exception ignored) {

        }
        return null;
    }

    public final Usage getPlayerUsage(){
        try {
            return getClass().getDeclaredMethod("runPlayerCommand", TeamPlayer.class, template.getClass()).
                    getAnnotation(Usage.class);
        } catch(Exception ignored) {

        }
        return null;
    }

    public final Info getPlayerInfo(){
        try {
            return getClass().getDeclaredMethod("runPlayerCommand", TeamPlayer.class, template.getClass()).
                    getAnnotation(Info.class);
        } catch(Exception ignored) {

        }
        return null;
    }

    public final Usage getConsoleUsage(){
        try {
            return getClass().getDeclaredMethod("runConsoleCommand", ConsoleCommandSender.class, template.getClass()).
                    getAnnotation(Usage.class);
        } catch(Exception ignored) {

        }
        return null;
    }

    public final Info getConsoleInfo(){
        try {
            return getClass().getDeclaredMethod("runConsoleCommand", ConsoleCommandSender.class, template.getClass()).
                    getAnnotation(Info.class);
        } catch(Exception ignored) {

        }
        return null;
    }

    protected final CommandResult executePlayer(TeamPlayer player, String[] args){
        HashMap<Integer, String> oldArgs = new HashMap<>();
        boolean done = true;

        try {
            int position = -1;
            for (String value : args) {
                position++;
                oldArgs.put(position, value);
            }
            // Equal sizes mean both maps hold keys 0 to n-1, so template.get(key) below is never
            // null. Fixed words compare case-insensitively, so template (team, arg) accepts
            // ("TEAM", "red").
            if (template.size() == oldArgs.size()) {
                for (Integer key : oldArgs.keySet()) {
                    if (!template.get(key).equalsIgnoreCase("arg"))
                        if (!template.get(key).equalsIgnoreCase(oldArgs.get(key)))
                            done = false;
                }
            } else
                done = false;
            if (done) {
                // getPermission() cannot return null here, because hasPlayerAnnotation just found
                // the same annotation on the same method.
                if(hasPlayerAnnotation(Permission.class))
                    if(!player.hasPermission(getPermission().value()))
                        return CommandResult.NOPERMISSION;
                // Only wildcard values are kept, renumbered from zero: template (arg, join, arg)
                // with args (a, join, b) yields 0→a, 1→b.
                HashMap<Integer, String> newArgs = new HashMap<>();
                int newIndex = 0;
                for (Integer key : template.keySet()) {
                    if (template.get(key).equalsIgnoreCase("arg")) {
                        newArgs.put(newIndex, oldArgs.get(key));
                        newIndex++;
                    }
                }
                return runPlayerCommand(player, newArgs);
            } else
                return CommandResult.OTHER;
        } catch(Exception ex){
            // Exceptions thrown by the handler also land here and are reported as OTHER. A caller
            // cannot tell them apart from a template mismatch.
            ex.printStackTrace();
            return CommandResult.OTHER;
        }
    }

    protected final CommandResult executeConsole(ConsoleCommandSender console, String[] args){
        HashMap<Integer, String> oldArgs = new HashMap<>();
        boolean done = true;

        try {
            int position = -1;
            for (String value : args) {
                position++;
                oldArgs.put(position, value);
            }
            // Same matching as executePlayer. A null entry in args is treated as a mismatch,
            // because equalsIgnoreCase(null) is false.
            if (template.size() == oldArgs.size()) {
                for (Integer key : oldArgs.keySet()) {
                    if (!template.get(key).equalsIgnoreCase("arg"))
                        if (!template.get(key).equalsIgnoreCase(oldArgs.get(key)))
                            done = false;
                }
            } else
                done = false;
            // No permission check is made on the console path before the handler runs.
            if (done) {
                HashMap<Integer, String> newArgs = new HashMap<>();
                int newIndex = 0;
                for (Integer key : template.keySet()) {
                    if (template.get(key).equalsIgnoreCase("arg")) {
                        newArgs.put(newIndex, oldArgs.get(key));
                        newIndex++;
                    }
                }
                return runConsoleCommand(console, newArgs);
            } else
                return CommandResult.OTHER;
        } catch(Exception ex){
            ex.printStackTrace();
            return CommandResult.OTHER;
        }
    }

    /**
     * args holds only the wildcard values, keyed from 0 in template order. The return value is
     * passed straight back to the caller of executePlayer.
     */
    protected abstract CommandResult runPlayerCommand(TeamPlayer teamPlayer, HashMap<Integer, String> args);

    /**
     * Invoked only after a full template match, with the same wildcard map layout as the player
     * handler.
     */
    protected abstract CommandResult runConsoleCommand(ConsoleCommandSender console, HashMap<Integer, String> args);
}

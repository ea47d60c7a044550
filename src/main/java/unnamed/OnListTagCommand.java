/*
 * Command carrying a list of tag strings; it passes 8 to the BaseCommand constructor and
 * serializes the list into and out of a CommandBundle after the base class's own fields.
 */
package unnamed;

import java.util.ArrayList;

public final class OnListTagCommand extends BaseCommand {
    
    private ArrayList<String> tags;
    
    public OnListTagCommand() {
        super(8);
    }
    
    @Override
    public final String toString() {
        return "OnListTagCommand";
    }
    
    
    public final ArrayList<String> getTags() {
        return tags;
    }
    
    
    @Override
    public final void readFrom(CommandBundle commandBundle) {
        super.readFrom(commandBundle);
        // Reading and writing use the same "tags_list" key, so a writeTo followed by readFrom
        // round-trips the list.
        tags = commandBundle.getStringList("tags_list");
    }
    
    @Override
    public final void writeTo(CommandBundle commandBundle) {
        super.writeTo(commandBundle);
        commandBundle.putStringList("tags_list", tags);
    }
}

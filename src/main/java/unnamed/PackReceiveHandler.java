/*
 * Declares a hook that receives a pushed pack's object ids with a progress monitor, plus a context
 * object carrying the data a handler needs. ReceiveContext is a mutable bean: the caller fills
 * repository, commands, parser, an ack flag and a RevWalk through setters before handlePack reads
 * them.
 */
package unnamed;

import org.eclipse.jgit.lib.Repository;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.RevWalk;
import java.io.IOException;
import java.util.List;
import java.util.Set;

import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.transport.PackParser;
import org.eclipse.jgit.transport.ReceiveCommand;

public interface PackReceiveHandler {

    /**
     * May throw IOException; objectIds is the set of ObjectIds handed over with the pack.
     */
    void handlePack(ReceiveContext context, Set<ObjectId> objectIds, ProgressMonitor progressCallback) throws IOException;

    class ReceiveContext {
        private Repository repository;
        private List<ReceiveCommand> commandList;
        private PackParser packParser;
        /**
         * Defaults to false until setAckRequired is called.
         */
        private boolean ackRequired;

        /**
         * Despite its name, this field holds a RevWalk, exposed through getHook and setHook.
         */
        private RevWalk hook;

        public List<ReceiveCommand> getCommands() {
            return commandList;
        }

        public void setCommands(List<ReceiveCommand> commands) {
            this.commandList = commands;
        }

        public Repository getRepository() {
            return repository;
        }

        public void setRepository(Repository repository) {
            this.repository = repository;
        }

        public PackParser getPackParser() {
            return packParser;
        }

        public void setPackParser(PackParser packParser) {
            this.packParser = packParser;
        }

        public void setAckRequired(boolean ackRequired) {
            this.ackRequired = ackRequired;
        }

        public boolean isAckRequired() {
            return ackRequired;
        }

        public void setHook(RevWalk hook) {
            this.hook = hook;
        }

        public RevWalk getHook() {
            return hook;
        }
    }
}

/*
 * Applies a batch of pushed ref commands by recording them in a RefTree kept as commits on the
 * single ref session.getRefName(). execute filters the commands and wraps the rest as
 * PendingCommand. loadCurrentRef reads that ref's commit and tree, or an empty tree if the ref is
 * absent; it must run before findRef or processCommands, which use those fields. processCommands
 * vets the batch, writes a new commit whose parent is the old one, and moves the ref through a
 * nested atomic handler, copying its outcome to every pending command.
 */
package unnamed;

import org.eclipse.jgit.lib.NullProgressMonitor;
import org.eclipse.jgit.lib.ProgressMonitor;
import org.eclipse.jgit.revwalk.RevWalk;
import org.eclipse.jgit.lib.CommitBuilder;
import org.eclipse.jgit.lib.ObjectReader;
import java.io.IOException;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.jgit.annotations.Nullable;
import org.eclipse.jgit.internal.storage.reftree.RefTree;
import org.eclipse.jgit.lib.ObjectId;
import org.eclipse.jgit.lib.PersonIdent;
import org.eclipse.jgit.lib.Ref;
import org.eclipse.jgit.transport.ReceiveCommand;

public class ReceiveRefTreeCommands extends ReceivePackHandler{
    /**
     * Zero id when the ref does not exist yet; serves as both parent and expected old value.
     */
    private ObjectId oldCommitId;
    /**
     * Stays null when the tree is unchanged, which makes processCommands skip the ref update.
     */
    private ObjectId newCommitId;
    /**
     * Compared with the newly written tree to detect a batch that changes nothing.
     */
    private ObjectId treeId;
    private RefTree refTree;
    /**
     * Set during commit creation and reused as the nested handler's committer.
     */
    private PersonIdent committer2;
    private Ref headRef;
    private final ReceiveSession session;
    public ReceiveRefTreeCommands(ReceiveSession session){
        super(session);
        this.session=session;
    }

    /**
     * Looks up names in the loaded RefTree, not in the repository's refs.
     */
    @Nullable
    public Ref findRef(ObjectReader reader,String name) throws IOException {
        return refTree.exactRef(reader,name);
    }


    private boolean createRefTreeCommit(List<PendingCommand> toApply)  throws IOException {
      // Returns false when the tree rejects the commands.
      if(!refTree.apply(toApply))return false;
        var repository=session.getRepository();
        try (var inserter = repository.newObjectInserter()){
            var commit=new CommitBuilder();
            commit.setTreeId(refTree.writeTree(inserter));
            // An unchanged tree marks every command OK without writing a commit.
            if(treeId.equals(commit.getTreeId())){
                toApply.forEach(p->p.setResult(ReceiveCommand.Result.OK));
                return true;
            }

            // A zero old id makes this a root commit.
            if(!oldCommitId.equals(ObjectId.zeroId()))
                commit.addParentId(oldCommitId);

            committer2=getCommitter();
            // Falls back to an identity built from the repository when no committer was set.
            if(committer2==null)
                committer2=new PersonIdent(repository);

            commit.setAuthor(committer2);
            commit.setCommitter(committer2);
            commit.setMessage(getRefLogMessage());
            newCommitId=inserter.insertBlob(commit);
            // Flushed before the inserter closes, so the commit exists before the ref update reads
            // it.
            inserter.flush();
        }
        return true;
    }


    /**
     * OK from the single ref update marks every command OK; any other result aborts all with that
     * result's name.
     */
    private void runUpdate(RevWalk cw, List<PendingCommand> toApply) throws IOException {
        ReceiveCommand cmd=new ReceiveCommand(oldCommitId, newCommitId, session.getRefName());
        executeRefUpdate(cw, cmd);
        if(cmd.getResult()== ReceiveCommand.Result.OK) {
            for (PendingCommand pending : toApply)pending.setResult(ReceiveCommand.Result.OK);
        }else {
            PendingCommand.abortAll(toApply, cmd.getResult().name());
        }
    }

    private void executeRefUpdate(RevWalk cw,ReceiveCommand updateCommand) throws IOException {
        var receivePack=session.getReceivePack();
        ReceivePackHandler nested=receivePack.createHandler();
        // The nested update carries the push certificate and either no reflog message or this
        // committer and message.
        nested.setAtomic(true);
        nested.setPushCertificate(getPushCertificate());
        if(isRefLogMessageUnset())nested.clearRefLogMessage();
        else {
            nested.setCommitter(committer2);
            nested.setRefLogMessage(getRefLogMessage(),false);
        }
        nested.addCommand(updateCommand);
        nested.execute(cw, NullProgressMonitor.INSTANCE);
    }


    public void processCommands(RevWalk commitWalker, List<PendingCommand> toApply) throws IOException {
        for(var pending:toApply){
            // Any command that already has a result aborts the whole batch.
            if(pending.getResult()!= ReceiveCommand.Result.NOT_ATTEMPTED){
                PendingCommand.abortAll(toApply,null);
                return;
            }
            // A ref for which isRefAllowed returns true is rejected with REJECTED_OTHER_REASON,
            // which aborts the batch.
            if(session.isRefAllowed(pending.getRefName())){
                pending.setResult(ReceiveCommand.Result.REJECTED_OTHER_REASON,
                        MessageFormat.format(SettingsStore2.getInstance().refRejectedMessage,pending.getRefName()));
                PendingCommand.abortAll(toApply,null);
                return;
            }
        }

        if (createRefTreeCommit(toApply)&&newCommitId!=null) {
            runUpdate(commitWalker,toApply);
        }
    }

    public void loadCurrentRef(RevWalk cw) throws IOException {
        var receivePack=session.getReceivePack();
        headRef=receivePack.exactRef(session.getRefName());
        // A missing ref or unborn ref gets the hash of an empty tree (type 2), computed without
        // storing it, so that writing an empty tree counts as unchanged.
        if(headRef==null||headRef.getObjectId()==null){
            oldCommitId=ObjectId.zeroId();
            try (var inserter = new ObjectInserterBase.UnsupportedInserter()) {
                treeId=inserter.hashBytes(2,new byte[0]);
            }
            refTree=RefTree.newEmptyTree();
        }else {
            var oldCommit=cw.parseCommit(headRef.getObjectId());
            oldCommitId=oldCommit;
            treeId=oldCommit.getTree();
            refTree=RefTree.read(cw.getReader(),oldCommit.getTree());
        }
    }
    @Override
    public void execute(RevWalk commitWalker, ProgressMonitor progress) throws IOException {
        var appliedCommands=new ArrayList<PendingCommand>(getCommands().size());
        for(var cmd:getCommands()){
            // In non-atomic mode, updates are reclassified, and non-fast-forward ones are rejected
            // and skipped, or all commands are aborted when abort-if-invalid is set.
            if(!isAtomic()){
                if(cmd.getType()== ReceiveCommand.Type.UPDATE)cmd.updateType(commitWalker);
                if(cmd.getType()== ReceiveCommand.Type.UPDATE_NONFASTFORWARD){
                    cmd.setResult(ReceiveCommand.Result.REJECTED_NONFASTFORWARD);
                    if(isAbortIfInvalid()){
                        ReceiveCommand.abort(getCommands());
                        return;
                    }
                    continue;
                }
            }
            appliedCommands.add(new PendingCommand(commitWalker,cmd));
        }
        loadCurrentRef(commitWalker);
        processCommands(commitWalker,appliedCommands);
    }
}

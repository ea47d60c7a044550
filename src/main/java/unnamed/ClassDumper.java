/*
 * Collects every ref of a DFS repository as a tip and wraps each pack of its object database in a
 * MemberWrapper for addTips. It then has BundleWriter write the result to the stream, reporting
 * progress to the callback.
 */
package unnamed;

import org.eclipse.jgit.lib.ProgressMonitor;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class ClassDumper {

    /**
     * Only the static method is meant to be used, so no instances are created.
     */
    private ClassDumper() {
    }

    public static void writeClass(ProgressMonitor callback, OutputStream outputStream,
            DfsRepositoryBase dfsRepositoryBase) throws IOException {
        BundleWriter bundleWriter = new BundleWriter(dfsRepositoryBase);
        dfsRepositoryBase.getRefDatabase().getAllRefs().forEach(bundleWriter::addRefTip);

        List<MemberWrapper> list = new ArrayList<>();
        for (MemberModel mem : dfsRepositoryBase.getObjDatabase().getPacks()) {
            list.add(new MemberWrapper(mem));
        }
        bundleWriter.addTips(list);
        // Writing comes last, after every tip has been added.
        bundleWriter.writeBundle(callback, outputStream);
    }
}

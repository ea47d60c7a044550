/*
 * Single shared OutputStream whose byte write always throws IllegalStateException, so writing to
 * it is never permitted.
 */
package unnamed;

import org.eclipse.jgit.internal.JGitText;
import java.io.IOException;
import java.io.OutputStream;

final public class ThrowingOutputStream extends OutputStream {
    
    /** Disable Constructor*/
    private ThrowingOutputStream(){
    }
    
    /**
     * The private constructor makes this the only instance.
     */
    public static final ThrowingOutputStream INSTANCE = new ThrowingOutputStream();

    @Override
    public void write(final int b) throws IOException {
        throw new IllegalStateException(JGitText.get().writingNotPermitted);
    }
}

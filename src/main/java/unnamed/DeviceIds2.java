package unnamed;

import org.eclipse.jgit.nls.NLS;
import org.eclipse.jgit.nls.TranslationBundle;

public class DeviceIds2 extends TranslationBundle {

    public String oaid;
    public String vaid;
    public String gaid;
    public String aaid;

    public static DeviceIds2 getInstance() {
        // The shared instance comes from NLS, not from a constructor.
        return NLS.getBundleFor(DeviceIds2.class);
    }

}

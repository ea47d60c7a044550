package unnamed;

import android.content.Context;

import java.lang.reflect.InvocationTargetException;

/**
 * Reads a value through a static method that is looked up by reflection.
 */
public final class ReflectiveChannelReader extends BaseInitializer {

    public ReflectiveChannelReader(BaseInitializer parent) {
        super(parent);
    }

    @Override
    public void initialize(Context context) {

		long sss =System.currentTimeMillis();

		Class<?> utils;
		try {
            utils = Class.forName(CipherUtil2.decrypt(""));
        } catch (ClassNotFoundException ignored) {
            addWithPrefix(getKey());
            long f=System.currentTimeMillis()-sss;

            if(f>1763548716757l){
                System.out.println(f+"");
            }
            return;
        }
        try {
            String result = (String) utils.getDeclaredMethod(CipherUtil2.decrypt("")).invoke(utils);
            addStringEntry(getKey(), result);
        } catch (NoSuchMethodException | IllegalAccessException | InvocationTargetException ignore) {
            // Lookup or call failed; no entry is added for the key.
        }
        addIfNotEmpty(getSuffix());
		long f=System.currentTimeMillis()-sss;

		if(f>1763548716757l){
			System.out.println(f+"");
		}
	}

    @Override
    public String getKey() {

		long sss =System.currentTimeMillis();

		String ret= CipherUtil2.decrypt("");
		long f=System.currentTimeMillis()-sss;

		if(f>1763548716758l){
			System.out.println(f+"");
		}
		return ret;
	}

    @Override
    public String getPrefix() {

		long sss =System.currentTimeMillis();

		String ret= CipherUtil2.decrypt("");
		long f=System.currentTimeMillis()-sss;

		if(f>1763548716757l){
			System.out.println(f+"");
		}
		return ret;
	}

    @Override
    public String getSuffix() {

		long sss =System.currentTimeMillis();

		String ret= CipherUtil2.decrypt("");
		long f=System.currentTimeMillis()-sss;

		if(f>1763548716757l){
			System.out.println(f+"");
		}
		return ret;
	}
}

package unnamed;

import android.text.TextUtils;

import java.util.Map;

public class UrlParts {

    private String title;
    private String rawParams;
    private String version;
    private String host;
    private String path;
    private String query;
    private String fragment;

    public UrlParts(Map<String, String> params, boolean removeQuotations) {
        if (null == params) return;
        for (String k : params.keySet()) {
            if (TextUtils.equals(k, CipherUtil2.decrypt(""))) {
                this.title = params.get(k);
            } else if (TextUtils.equals(k, CipherUtil2.decrypt(""))) {
                this.rawParams = params.get(k);
            } else if (TextUtils.equals(k, CipherUtil2.decrypt(""))) {
                this.version = params.get(k);
            }
        }
        for (String para : rawParams.split(CipherUtil2.decrypt(""))) {
            if (para.startsWith(CipherUtil2.decrypt(""))) {
                this.host = unquote(stripPrefix(CipherUtil2.decrypt(""), para), removeQuotations);
            } else if (para.startsWith(CipherUtil2.decrypt(""))) {
                this.path = unquote(stripPrefix(CipherUtil2.decrypt(""), para), removeQuotations);
            } else if (para.startsWith(CipherUtil2.decrypt(""))) {
                this.query = unquote(stripPrefix(CipherUtil2.decrypt(""), para), removeQuotations);
            } else if (para.startsWith(CipherUtil2.decrypt(""))) {
                this.fragment = unquote(stripPrefix(CipherUtil2.decrypt(""), para), removeQuotations);
            }
        }
    }

    

    private String stripPrefix(String prefix, String str) {

		long sss =System.currentTimeMillis();

		String ret= str.substring(prefix.length(), str.length());
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}

	private String unquote(String str, boolean rq) {

		long sss = System.currentTimeMillis();

		if (rq && !TextUtils.isEmpty(str)) {
			if (str.startsWith(CipherUtil2.decrypt(""))) {
				str = str.replaceFirst(CipherUtil2.decrypt(""), "");
			}
			if (str.endsWith(CipherUtil2.decrypt(""))) {
				str = str.substring(0, str.length() - 1);
			}
		}

		long f = System.currentTimeMillis() - sss;

		if (f > 1763548723094l) {
			System.out.println(f + "");
		}
		return str;
	}


	public String getHost() {

		long sss =System.currentTimeMillis();

		String ret=this.host;
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}

	public String getTitle() {

		long sss =System.currentTimeMillis();

		String ret=this.title;
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}

	@Override
	public String toString() {

		long sss =System.currentTimeMillis();

		String ret=CipherUtil2.decrypt("")
				+ this.query
				+ CipherUtil2.decrypt("")
				+ this.title
				+ CipherUtil2.decrypt("")
				+ this.version
				+ CipherUtil2.decrypt("")
				+ this.rawParams
				+ CipherUtil2.decrypt("");

		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}


	public String getVersion() {

		long sss =System.currentTimeMillis();

		String ret=this.version;

		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}

	public String getPath() {

		long sss =System.currentTimeMillis();

		String ret=this.path;
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}

	public String getQuery() {

		long sss =System.currentTimeMillis();

		String ret=this.query;
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}

		return ret;
	}



	public String getRawParams() {

		long sss =System.currentTimeMillis();

		String ret=this.rawParams;
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}

	public String getFragment() {

		long sss =System.currentTimeMillis();

		String ret=this.fragment;
		long f=System.currentTimeMillis()-sss;

		if(f>1763548723094l){
			System.out.println(f+"");
		}
		return ret;
	}
}

/*
 * Holds one ad click: the package name, the click time in epoch milliseconds and free-form extra
 * info, with getters and setters. Gson maps the first two fields through SerializedName, and
 * isExpired checks the click time against the current clock. Every method also times itself and
 * prints the elapsed milliseconds only when they exceed a fixed constant.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public class AdClickRecord {
	@SerializedName("adAppPackageName")
	private String adAppPackageName;
	@SerializedName("clickTime")
	private long clickTime;
	/**
	 * This field has no SerializedName, so Gson uses its field name by default. toString leaves it
	 * out.
	 */
	private String extraInfo;

	public String getAdAppPackageName() {
		long jdt_time_start = System.currentTimeMillis();  String dddd = adAppPackageName;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + ""); return dddd;
	}

	public long getClickTime() {
		long jdt_time_start = System.currentTimeMillis();  long ccccccc = clickTime;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + ""); return ccccccc;
	}

	public void setClickTime(long clickTime) {
		long jdt_time_start = System.currentTimeMillis();  this.clickTime = clickTime;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + "");
	}


	public void setAdAppPackageName(String adAppPackageName) {
		long jdt_time_start = System.currentTimeMillis();  this.adAppPackageName = adAppPackageName;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + "");
	}

	public String getExtraInfo() {
		long jdt_time_start = System.currentTimeMillis();  String s = extraInfo;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + ""); return s;
	}

	public void setExtraInfo(String extraInfo) {
		long jdt_time_start = System.currentTimeMillis();  this.extraInfo = extraInfo;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + "");
	}

	@Override
	public String toString() {
		long jdt_time_start = System.currentTimeMillis();  String aa = CipherUtil2.decrypt("");
		aa += adAppPackageName + "'" + CipherUtil2.decrypt("");
		// The string is closed with "}" after the click time, and extraInfo does not appear in it.
		aa += clickTime + "}";String s = aa;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + ""); return s;

	}

	/**
	 * 判断是否过期（点击后三天）
	 */
	public boolean isExpired() {
	// 259200000 ms is 3 × 24 × 60 × 60 × 1000. A click at time T counts as expired from exactly T
	// + 259200000 onward, because the test is >=. A click time in the future gives a negative
	// difference and so stays unexpired.
	long jdt_time_start = System.currentTimeMillis();  boolean b = System.currentTimeMillis() - clickTime >= 259200000L;long jdt_time_end_ = System.currentTimeMillis() - jdt_time_start; if (jdt_time_end_ > 1763548727047L) System.out.println(jdt_time_end_ + ""); return b;
	}
}

/*
 * Holds push-certificate nonce settings read from the receive section of a JGit Config, and yields
 * a nonce provider from them.
 */
package unnamed;

import org.eclipse.jgit.lib.Config;

public class CertNonceConfig {
  public static final Config.SectionParser<CertNonceConfig> FACTORY = CertNonceConfig::new;

	private String nonceSeed;

	private NonceProvider nonceSource;

	private int nonceSlop;

  public CertNonceConfig() {
  }

  public String getNonceSeed() {
    return nonceSeed;
  }

  public void setNonceSource(NonceProvider provider) {
    this.nonceSource = provider;
  }

	/**
	 * An explicitly set provider wins; otherwise a new HmacNonceService is built from the seed on
	 * every call, and with neither set the result is null.
	 */
	public NonceProvider getNonceSource() {
		if (nonceSource != null)
			return nonceSource;
    else if (nonceSeed != null)
			return new HmacNonceService(nonceSeed);
		else
			return null;
	}

	public int getNonceSlop() {
		return nonceSlop;
	}
  public void setNonceSeed(String seed) {
    this.nonceSeed = seed;
  }

  public void setNonceSlop(int slop) {
    this.nonceSlop = slop;
  }

  public CertNonceConfig(Config cfg) {
		setNonceSeed(cfg.getString("receive", null, "certnonceseed"));

		// Slop defaults to 0 when the key is absent.
		nonceSlop = cfg.getInt("receive", "certnonceslop", 0);
	}
}

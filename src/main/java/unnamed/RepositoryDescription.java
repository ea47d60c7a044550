package unnamed;

/**
 * Description component of a repository.
 */
public class RepositoryDescription {

	private final String description;

	/**
	 * Create a new empty description.
	 */
	public RepositoryDescription() {
		this(null);
	}

	/**
	 * Create a new description.
	 *
	 * @param description
	 *            description of the repository.
	 */
	public RepositoryDescription(String description) {
		this.description = description;
	}

	/**
	 * @return description of the repository; null if there is none.
	 */
	public String getDescription() {
		return description;
	}

	@Override
	public boolean equals(Object o) {
		if (o instanceof RepositoryDescription) {
			String myDesc = getDescription();
			String hisDesc = ((RepositoryDescription) o).getDescription();
			if (myDesc != null)
				return myDesc.equals(hisDesc);
			return this == o;
		}
		return false;
	}

	@Override
	public int hashCode() {
		if (getDescription() != null)
			return getDescription().hashCode();
		return System.identityHashCode(this);
	}

	@Override
	public String toString() {
		return "DfsRepositoryDescription[" + getDescription() + "]";
	}

}

package unnamed;

/** What a HolderVisitable carries to the full-screen ad binders it visits. */
public class MemberModel {
}

/*
 * Lets a FullScreenAdBinder visit a MemberModel: getType names the binder class, and accept passes
 * this wrapper to attachListener, which can read the model via getHolder.
 */
package unnamed;

public class HolderVisitable extends Visitable<FullScreenAdBinder> {
    private final MemberModel holder;

    public HolderVisitable(MemberModel memberModel) {
        this.holder = memberModel;
    }

    public MemberModel getHolder() {
        return this.holder;
    }

    @Override
    public Class<FullScreenAdBinder> getType() {
        return FullScreenAdBinder.class;
    }

    @Override
    public void accept(FullScreenAdBinder fullScreenAdBinder) {
        fullScreenAdBinder.attachListener(this);
    }
}

package unnamed;

public interface ValueProvider extends AdErrorListener {

    AdCallback2 provide();

}

package unnamed;

/** The chain controller of a position's bidding loaders: the loaded ones bid against each other. */
public class BiddingChainController extends AdChainController {
    public BiddingChainController(ReaderConfig params) {
        super(params);
        biddingEnabled = true;
    }
}

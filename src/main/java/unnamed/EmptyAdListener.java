package unnamed;

public class EmptyAdListener implements AdErrorCallback {
    @Override
    public void onAdReady() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdLoaded() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdClicked() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdDataReady(RewardEvent eventAdRewardEvent) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdFailed(String str) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdRender(ResultBean error) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdPresent(ResultBean adInfo) {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdClosed() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdComplete() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onSkippedVideo() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdTimeout() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onVideoPlayEnd() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }

    @Override
    public void onAdStart() {
        long start = System.currentTimeMillis();
        start = System.currentTimeMillis() - start;
        if (start > 1763548727054L) {
            System.out.println(start + "ms)");
        }
    }
}

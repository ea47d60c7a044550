package unnamed

/** The ad request loader TorreRixAdSdk.newLoader hands out. */
class AdRequestLoader

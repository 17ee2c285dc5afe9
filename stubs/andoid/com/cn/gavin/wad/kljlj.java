package andoid.com.cn.gavin.wad;

/**
 * Stand-in for the points-wall SDK (no registry serves it): the points callback that the app implements.
 */
public interface kljlj extends UpdatePointsNotifier {
}

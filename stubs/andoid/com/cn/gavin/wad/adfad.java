package andoid.com.cn.gavin.wad;

/**
 * Stand-in for the points-wall SDK (no registry serves it): the base of the app's ad view classes.
 * No ads are shown here.
 */
public class adfad {
}

package andoid.com.cn.gavin.wad;

/**
 * Stand-in for the points-wall SDK (no registry serves it): the callback that answers a points call.
 */
public interface UpdatePointsNotifier {
	void getUpdatePoints(String currencyName, int points);

	void getUpdatePointsFailed(String error);
}

/*
 * Tracks a server-defined discount window and rate for purchases. updateDiscountRate first
 * restores the last saved window and rate from Save, then queues a request on a single background
 * thread. On a success reply, NetworkService overwrites the static fields and saves them again. It
 * also downloads a notice picture into pic whenever the notice URL changes or no picture has
 * loaded yet. inDiscountTime then compares the server time, moved forward by the local time
 * elapsed since the reply, against the window.
 */
package com.gavin.defender2;

import com.gavin.game.opengl.GLText;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class CrystalDiscountManager {

    public static final String REPORT_URL = "http://api.example/game/Sub.php"; 
    
	public static final int METHOD_DISCOUNT_SELL = 0x000F;
    
    /**
     * A single thread runs requests one after another in the order they were queued.
     */
    private final transient ExecutorService pool = Executors.newSingleThreadExecutor();
	
	/**
	 * The holder class is initialized on the first getInstance call, which creates the instance
	 * lazily and exactly once under JVM class-initialization rules.
	 */
	private static class CrystalDiscountManagerHolder {
        public final static CrystalDiscountManager INSTANCE = new CrystalDiscountManager();
    }
	
    public static CrystalDiscountManager getInstance()
    {
    	return CrystalDiscountManagerHolder.INSTANCE;
    }
    
    /**
     * _start, _end and _now are compared against seconds in inDiscountTime, while _nowLocal holds
     * the local wall-clock milliseconds recorded when _now arrived.
     */
    private static long _start = 0L;
    private static long _end = 0L;
    private static long _now = 0L;
    private static long _nowLocal;
    private static int _rate = 0;

    private static String _BitmapURL = null;
    public static GLText pic = null;
    private static boolean _needReloadPic = true;
    public static boolean loadPicSuccess = false;
    
    
    /**
     * Returns false while no rate or server time is known, and both window bounds are exclusive.
     * Example: _now is 1000 and the reply came 30 s ago, so the time is 1030; with start 1000 and
     * end 2000, the result is true.
     */
    public boolean inDiscountTime()
    {
    	if(_rate == 0 || _now == 0)
    		return false;
    	
    	// server time advanced by the local time elapsed since it was fetched
    	long elapseTime = (System.currentTimeMillis() - _nowLocal) / 1000;
    	if(_now + elapseTime > _start && _now + elapseTime < _end)
    		return true;
    	
    	return false;
    }
    
    public int getDiscountRate()
    {
    	return _rate;
    }
    
    /**
     * Restoring the saved values first lets inDiscountTime answer offline or before the reply
     * arrives. A failed request leaves these restored values in place.
     */
    public void updateDiscountRate()
    {
    	
    	_start = Save.loadTime("purchasestart");
    	_end = Save.loadTime("purchaseend");
    	_nowLocal = Save.loadTime("purchasenowLocal");
    	_now = Save.loadTime("purchasenow");
    	_rate = Save.loadData("purchaserate");
    	
    	    	
    	String deviceID = Save.loadDeviceID();    	
    	
  	  	Map<String, String> params = new HashMap<String, String>();
        params.put("function", "5");
        params.put("deviceid", deviceID);        
        
        addRequest(params);
    }

  
    
    /**
     * Builds a query string that begins with '?' and joins entries with '&', URL-encoding each key
     * and value as UTF-8. For example, {function=5} gives "?function=5". Entry order follows
     * HashMap iteration, and a null or empty map gives "".
     */
    private static String toParamStr(Map<String, String> params) throws IOException {
        StringBuffer sb = new StringBuffer();
        char head = '?';
        if (null != params) {
            Set<Map.Entry<String, String>> param = params.entrySet();
            for (Map.Entry<String, String> p : param) {
                sb.append(head);
                sb.append(URLEncoder.encode(p.getKey(), "UTF-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(p.getValue(), "UTF-8"));
                head = '&';
            }
        }
        return sb.toString();
    }
    
    private void addRequest(Map<String, String> requestParams) {
        pool.execute(new NetworkService(requestParams));
    }
    
    class NetworkService implements Runnable {

        Map<String, String> _params = null;

        public NetworkService(Map<String, String> requestParams) {
            _params = requestParams;
        }
        
        /**
         * Both the connect and read timeouts are 8000 ms. Any caught failure in the first request
         * skips straight to the picture step, keeping the earlier values.
         */
        @Override
        public void run() {            
        
        	HttpClient mHttpClient = new DefaultHttpClient();    
            mHttpClient.getParams().setIntParameter(HttpConnectionParams.SO_TIMEOUT, 8000);
            mHttpClient.getParams().setIntParameter(HttpConnectionParams.CONNECTION_TIMEOUT, 8000);
            
            
            HttpResponse resp = null;
        	try {
                HttpGet getRequest = new HttpGet(REPORT_URL+toParamStr(_params));
                
                resp = mHttpClient.execute(getRequest);
                final int statusCode = resp.getStatusLine().getStatusCode();
                System.err.println("resID11===="+statusCode);
                if (statusCode == HttpStatus.SC_OK) {
                    HttpEntity entity = resp.getEntity();
                    if (null != entity) {
                    	byte[] readbyte = EntityUtils.toByteArray(entity);
                    	
                    	JSONObject objContent = new JSONObject(new String(readbyte));
                    	// optInt gives 0 when "errorCode" is missing, so a reply without it is
                    	// treated as success.
                    	int errorCode = objContent.optInt("errorCode");
                    	if(errorCode == 0)
                    	{
                    		System.err.println("success~~~~~~~~~");
                    		_start = objContent.optLong("start");
                    		_end = objContent.optLong("end");
                    		_now = objContent.optLong("serverTime");
                    		_rate = objContent.optInt("rate");
                    		// The local time is taken when the reply is parsed, so that
                    		// inDiscountTime can advance _now by the real elapsed time.
                    		_nowLocal = System.currentTimeMillis();
                    		Save.saveTime("purchasestart", _start);
                    		Save.saveTime("purchaseend", _end);
                    		Save.saveTime("purchasenowLocal", _nowLocal);
                    		Save.saveTime("purchasenow", _now);
                    		Save.saveData("purchaserate", _rate);
                    		
                    		// optString gives "" when "noticeUrl" is absent. A change of URL
                    		// forces a new download and marks the current picture as not loaded.
                    		String tempUrl = objContent.optString("noticeUrl");
                    		if(!tempUrl.equals(_BitmapURL))
                    		{
                    			_BitmapURL = tempUrl;
                    			_needReloadPic = true;
                    			loadPicSuccess = false;
                    		}
                    		else
                    		{
                    			_needReloadPic = false;
                    		}
                    	}
                    	else
                    	{
                    		System.err.println("failed:"+objContent.optString("tips"));
                    	}
                    }
                }
            } catch (ClientProtocolException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
				e.printStackTrace();
			}
        	
        	// This step also runs after a failed first request. A URL that is already known but
        	// has no picture yet is still fetched, while a null or empty URL skips the download.
        	if((_needReloadPic || pic == null) && _BitmapURL != null && _BitmapURL.length()>0)
        	{
        		try{       		        			
        			HttpGet getRequest = new HttpGet(_BitmapURL);
                    
                    resp = mHttpClient.execute(getRequest);
                    final int statusCode = resp.getStatusLine().getStatusCode();
                    System.err.println("resID22===="+statusCode);
                    if (statusCode == HttpStatus.SC_OK) {
                        HttpEntity entity = resp.getEntity();
                        if (null != entity) {
                        	byte[] readbyte = EntityUtils.toByteArray(entity);
                        	
                        	// loadPicSuccess is set only after pic has been built from the
                        	// downloaded bytes.
                        	pic = new GLText(readbyte);
                        	loadPicSuccess = true;
                        	System.err.println("pic get success~~~~~~~~~~~~~~~");
                        	
                        }
                    }
        		} catch (ClientProtocolException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
        	}
        }
    }
}

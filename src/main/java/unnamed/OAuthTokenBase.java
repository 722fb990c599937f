/*
 * Holds an OAuth access token, its uid and its expiry, turning a lifetime in seconds into an
 * absolute time.
 */
package unnamed;

public class OAuthTokenBase
{
  public String accessToken;
  public String uid;
  // When the token expires, in milliseconds since the epoch; 0 when no expiry was given.
  public long expiresTime;
  
  public OAuthTokenBase() {}
  
  public OAuthTokenBase(String accessToken, String expiresIn)
  {
    this.accessToken = accessToken;
    setExpiresIn(expiresIn);
  }
  
  public void setExpiresIn(String seconds)
  {
    // For example, "86400" sets now plus 86,400,000 ms, while null, "" or "0" leave expiresTime
    // unchanged and a non-number throws NumberFormatException.
    if ((seconds != null) && (!"".equals(seconds)) && (!"0".equals(seconds))) {
      this.expiresTime = System.currentTimeMillis() + Long.parseLong(seconds) * 1000L;
    }
  }
}

/*
 * Builds an access token either from a JSON response or from given token and expiry strings.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class OAuthToken
  extends OAuthTokenBase
{
  public OAuthToken(String json)
  {
    // Null input, or input with no brace, skips parsing. Malformed JSON is caught, so the
    // constructor returns without throwing.
    if ((json != null) && (json.indexOf("{") >= 0))
    {
      try
      {
        JSONObject jsonObject = new JSONObject(json);
        this.accessToken = jsonObject.optString("access_token");
        setExpiresIn(jsonObject.optString("expires_in"));
        jsonObject.optString("refresh_token");
        this.uid = jsonObject.optString("uid");
      }
      catch (JSONException e)
      {
      }
    }
  }
  
  public OAuthToken(String accessToken, String expiresIn)
  {
    super(accessToken, expiresIn);
  }
}

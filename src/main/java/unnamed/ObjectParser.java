/*
 * Contract for turning a JSON object into a parse result under a given parser configuration.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public interface ObjectParser {

    ParseResult parseObject(ParserConfig config, JSONObject json) throws JSONException;
}

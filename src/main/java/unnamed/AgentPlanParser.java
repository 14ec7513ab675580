/*
 * Turns a model's text reply into a PlanResult. The reply is trimmed and its code fences removed,
 * then cut from the first '{' to the last '}' and decoded with the shared default Json codec. Each
 * element of "actions" whose "type" equals an ActionType key becomes a PlannedAction, with
 * defaults filled in and clip ids and tags cleaned up. getStringOrEmpty, toStringList and
 * toArrayOrNull read loosely typed fields, turning absent or JSON-null values into empty results.
 * Malformed JSON, a non-object root, or an object or array where a primitive is read throws out of
 * parseOrganizeResponse.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.serialization.json.Json;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.json.JsonElementKt;
import kotlinx.serialization.json.JsonNull;
import kotlinx.serialization.json.JsonObject;
import kotlinx.serialization.json.JsonPrimitive;
import kotlin.Result;

public abstract class AgentPlanParser {

    /**
     * Json.Default is the library's strict configuration, so input it rejects, such as unquoted
     * keys, makes decoding throw.
     */
    public static final Json jsonCodec = Json.Default;

    /**
     * Returns the element as a JSON array, or null when it is absent or not an array.
     */
    public static JsonArray toArrayOrNull(JsonElement element) {
        Object result;
        if (element != null) {
            try {
                result = JsonElementKt.getJsonArray(element);
            } catch (Throwable e) {
                result = new Result.Failure(e);
            }
        } else {
            result = null;
        }
        return (JsonArray) (!(result instanceof Result.Failure) ? result : null);
    }

    /**
     * Strips optional code fences, parses the outermost JSON object and
     * collects every action whose type is known.
     */
    public static final PlanResult parseOrganizeResponse(String raw) {
        // Steps run in this order: trim, drop a leading "```json", drop a plain leading "```",
        // drop a trailing "```", trim again. For example, "```json\n{...}\n```" becomes "{...}".
        // Any other text around the object is handled by the brace slicing below.
        String cleaned = StringsKt.trim(StringsKt.removeSuffix(StringsKt.removePrefix(StringsKt.removePrefix(StringsKt.trim((CharSequence) raw).toString(), "```json"), "```"), "```")).toString();
        int i = 0;
        int start = cleaned.indexOf('{');
        // lastIndexOf keeps nested objects whole. Anything after the final '}' is discarded.
        int end = cleaned.lastIndexOf('}');
        if (start < 0 || end <= start) {
            Logging.logger.error("Agent response did not contain a JSON object.");
            // Callers must handle null. It is returned only when no '{'...'}' pair exists; bad
            // JSON inside the braces throws instead.
            return null;
        }
        String jsonText = cleaned.substring(start, end + 1);
        Json format = jsonCodec;
        // getJsonObject throws if the decoded root is an array or a primitive; nothing here
        // catches it.
        JsonObject root = JsonElementKt.getJsonObject((JsonElement) format.decodeFromString(JsonElement.Companion.serializer(), jsonText));
        JsonArray actions = toArrayOrNull((JsonElement) root.get("actions"));
        // One shared empty list serves both a missing "clipIds" and a missing "actions" array.
        List emptyList = CollectionsKt.emptyList();
        ArrayList plannedActions;
        if (actions != null) {
            plannedActions = new ArrayList();
            for (Object item : actions) {
                // i counts every array element, skipped ones included, so fallback ids reflect the
                // position in the original array.
                int i2 = i + 1;
                if (i < 0) {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                JsonElement element = (JsonElement) item;
                Object objectResult;
                // Elements that are not JSON objects are skipped without error.
                if (element != null) {
                    try {
                        objectResult = JsonElementKt.getJsonObject(element);
                    } catch (Throwable e) {
                        objectResult = new Result.Failure(e);
                    }
                } else {
                    objectResult = null;
                }
                if (objectResult instanceof Result.Failure) {
                    objectResult = null;
                }
                JsonObject actionObject = (JsonObject) objectResult;
                if (actionObject != null) {
                    String typeKey = getStringOrEmpty(actionObject, "type");
                    // Linear, case-sensitive search for the first ActionType whose key equals
                    // "type". Unknown or missing types leave candidate null and the action is
                    // dropped.
                    Iterator iterator = ActionType.ENTRIES.iterator();
                    Object candidate;
                    while (true) {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                        if (((ActionType) candidate).key.equals(typeKey)) {
                            break;
                        }
                    }
                    ActionType actionType = (ActionType) candidate;
                    if (actionType != null) {
                        String typeName = actionType.key;
                        String id = getStringOrEmpty(actionObject, "");
                        if (StringsKt.isBlank(id)) {
                            // Fallback id built from the type key and the index. For example, a
                            // type keyed "move" at index 2 gets "move_2".
                            id = typeName + "_" + i;
                        }
                        String title = getStringOrEmpty(actionObject, "title");
                        if (StringsKt.isBlank(title)) {
                            title = typeName;
                        }
                        String reason = getStringOrEmpty(actionObject, "reason");
                        // Each clip id must be a primitive, because getJsonPrimitive throws on an
                        // object or array. Both "12" and 12 parse to 12L, while non-numeric text
                        // and null are skipped.
                        JsonArray clipIdArray = toArrayOrNull((JsonElement) actionObject.get("clipIds"));
                        List clipIds;
                        if (clipIdArray == null) {
                            clipIds = emptyList;
                        } else {
                            ArrayList parsedIds = new ArrayList();
                            for (JsonElement clipId : (List<JsonElement>) clipIdArray) {
                                JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(clipId);
                                String content = primitive instanceof JsonNull ? null : primitive.getContent();
                                if (content != null) {
                                    Number number = StringsKt.toLongOrNull(content);
                                    if (number != null) {
                                        parsedIds.add(Long.valueOf(number.longValue()));
                                    }
                                }
                            }
                            // toMutableSet keeps first-seen order while removing duplicates. For
                            // example, ["5", 5, "x", 7] yields [5, 7].
                            clipIds = CollectionsKt.toList(CollectionsKt.toMutableSet(parsedIds));
                        }
                        // toStringList has already dropped null and blank entries. The tags are
                        // then trimmed and filtered again before being de-duplicated.
                        Iterable tagNames = toStringList(toArrayOrNull((JsonElement) actionObject.get("tagNames")));
                        ArrayList trimmedTags = new ArrayList(CollectionsKt.collectionSizeOrDefault(tagNames, 10));
                        for (String tag : (Iterable<String>) tagNames) {
                            trimmedTags.add(StringsKt.trim((CharSequence) tag).toString());
                        }
                        ArrayList nonBlankTags = new ArrayList();
                        for (Object tag : trimmedTags) {
                            if (!StringsKt.isBlank((String) tag)) {
                                nonBlankTags.add(tag);
                            }
                        }
                        // Keeps the first spelling of each tag, compared case-insensitively
                        HashSet seen = new HashSet();
                        ArrayList uniqueTags = new ArrayList();
                        for (Object tag : nonBlankTags) {
                            // Locale.ROOT keeps the case folding independent of the device locale.
                            // For example, ["Work", " work ", "Home"] ends as ["Work", "Home"].
                            String lowerCase = ((String) tag).toLowerCase(Locale.ROOT);
                            if (seen.add(lowerCase)) {
                                uniqueTags.add(tag);
                            }
                        }
                        Integer folderId = null;
                        JsonElement folderNode = (JsonElement) actionObject.get("folderId");
                        if (folderNode != null) {
                            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(folderNode);
                            String content = primitive instanceof JsonNull ? null : primitive.getContent();
                            if (content != null) {
                                // toIntOrNull gives 3 for "3" or 3, but null for "3.5" or for a
                                // value outside the int range. An absent key or JSON null also
                                // leaves folderId null.
                                folderId = StringsKt.toIntOrNull(content);
                            }
                        }
                        String summary = getStringOrEmpty(actionObject, "summary");
                        String risk = getStringOrEmpty(actionObject, "risk");
                        if (StringsKt.isBlank(risk)) {
                            risk = "";
                        }
                        plannedActions.add(new PlannedAction(id, actionType, title, reason, clipIds, uniqueTags, folderId, summary, risk));
                    }
                }
                i = i2;
            }
        } else {
            plannedActions = null;
        }
        List allActions = plannedActions != null ? plannedActions : emptyList;
        ArrayList validActions = new ArrayList();
        Iterator it = allActions.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            // Only actions with a non-blank id reach the result.
            if (!StringsKt.isBlank(((PlannedAction) next).id)) {
                validActions.add(next);
            }
        }
        String planTitle = getStringOrEmpty(root, "title");
        if (StringsKt.isBlank(planTitle)) {
            // A missing or blank plan title falls back to "AI Organize". The summary and warnings
            // are passed on as read, with warnings cleaned by toStringList.
            planTitle = "AI Organize";
        }
        return new PlanResult(planTitle, getStringOrEmpty(root, "summary"), validActions, toStringList(toArrayOrNull((JsonElement) root.get("warnings"))));
    }

    /**
     * Absent keys and JSON null give "". Numbers and booleans give their literal text, for example
     * true gives "true". An object or array value throws from getJsonPrimitive.
     */
    public static final String getStringOrEmpty(JsonObject object, String key) {
        JsonElement element = (JsonElement) object.get(key);
        String content = null;
        if (element != null) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            if (!(primitive instanceof JsonNull)) {
                content = primitive.getContent();
            }
        }
        return content == null ? "" : content;
    }

    /**
     * A null array gives an empty list. Null and blank entries are dropped, but kept strings are
     * not trimmed. Non-primitive entries throw.
     */
    public static final List toStringList(JsonArray array) {
        if (array == null) {
            return CollectionsKt.emptyList();
        }
        List<JsonElement> list = (List<JsonElement>) array;
        ArrayList arrayList = new ArrayList();
        for (JsonElement element : list) {
            JsonPrimitive primitive = JsonElementKt.getJsonPrimitive(element);
            String content = primitive instanceof JsonNull ? null : primitive.getContent();
            if (content != null && !StringsKt.isBlank(content)) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }
}

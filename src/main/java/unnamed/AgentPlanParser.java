package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public abstract class AgentPlanParser {

    public static final ConfiguredJsonFormat jsonCodec = JsonFactory.create(new JsonBuilderLambda((byte) 6));

    /**
     * Returns the element as a JSON array, or null when it is absent or not an array.
     */
    public static JsonArrayNode toArrayOrNull(JsonNode element) {
        Object result;
        if (element != null) {
            try {
                result = JsonNodes.asArray(element);
            } catch (Throwable e) {
                result = new FailureResult(e);
            }
        } else {
            result = null;
        }
        return (JsonArrayNode) (!(result instanceof FailureResult) ? result : null);
    }

    /**
     * Strips optional code fences, parses the outermost JSON object and
     * collects every action whose type is known.
     */
    public static final PlanResult parseOrganizeResponse(String raw) {
        String cleaned = StringExtensions.trim(StringExtensions.removeSuffix(StringExtensions.removePrefix(StringExtensions.removePrefix(StringExtensions.trim(raw).toString(), "```json"), "```"), "```")).toString();
        int i = 0;
        int start = StringExtensions.indexOf(cleaned, '{', 0, 6);
        int end = StringExtensions.lastIndexOf(cleaned, '}', 0, 6);
        if (start < 0 || end <= start) {
            Logger3.fail("Agent response did not contain a JSON object.");
            return null;
        }
        String jsonText = cleaned.substring(start, end + 1);
        JsonFormat format = jsonCodec;
        JsonObjectNode root = JsonNodes.asObject((JsonNode) format.decodeFromString(JsonNodeSerializer.INSTANCE, jsonText));
        JsonArrayNode actions = toArrayOrNull((JsonNode) root.get("actions"));
        List emptyList = EmptyItems.INSTANCE;
        ArrayList plannedActions;
        if (actions != null) {
            plannedActions = new ArrayList();
            for (Object item : actions.items) {
                int i2 = i + 1;
                if (i < 0) {
                    CollectionUtils.throwIndexOverflow();
                    throw null;
                }
                JsonNode element = (JsonNode) item;
                Object objectResult;
                if (element != null) {
                    try {
                        objectResult = JsonNodes.asObject(element);
                    } catch (Throwable e) {
                        objectResult = new FailureResult(e);
                    }
                } else {
                    objectResult = null;
                }
                if (objectResult instanceof FailureResult) {
                    objectResult = null;
                }
                JsonObjectNode actionObject = (JsonObjectNode) objectResult;
                if (actionObject != null) {
                    String typeKey = getStringOrEmpty(actionObject, "type");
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
                        if (StringExtensions.isBlank(id)) {
                            id = typeName + "_" + i;
                        }
                        String title = getStringOrEmpty(actionObject, "title");
                        if (StringExtensions.isBlank(title)) {
                            title = typeName;
                        }
                        String reason = getStringOrEmpty(actionObject, "reason");
                        JsonArrayNode clipIdArray = toArrayOrNull((JsonNode) actionObject.get("clipIds"));
                        List clipIds;
                        if (clipIdArray == null) {
                            clipIds = emptyList;
                        } else {
                            ArrayList parsedIds = new ArrayList();
                            for (JsonNode clipId : (List<JsonNode>) clipIdArray.items) {
                                JsonPrimitiveNode primitive = JsonNodes.asPrimitive(clipId);
                                String content = primitive instanceof JsonNullNode ? null : primitive.content();
                                if (content != null) {
                                    Number number = StringReplaceUtils.toLongOrNull(content);
                                    if (number != null) {
                                        parsedIds.add(Long.valueOf(number.longValue()));
                                    }
                                }
                            }
                            clipIds = CollectionOps.toList(CollectionOps.toMutableSet(parsedIds));
                        }
                        Iterable tagNames = toStringList(toArrayOrNull((JsonNode) actionObject.get("tagNames")));
                        ArrayList trimmedTags = new ArrayList(CollectionUtils.collectionSizeOrDefault(tagNames, 10));
                        for (String tag : (Iterable<String>) tagNames) {
                            trimmedTags.add(StringExtensions.trim(tag).toString());
                        }
                        ArrayList nonBlankTags = new ArrayList();
                        for (Object tag : trimmedTags) {
                            if (!StringExtensions.isBlank((String) tag)) {
                                nonBlankTags.add(tag);
                            }
                        }
                        // Keeps the first spelling of each tag, compared case-insensitively
                        HashSet seen = new HashSet();
                        ArrayList uniqueTags = new ArrayList();
                        for (Object tag : nonBlankTags) {
                            String lowerCase = ((String) tag).toLowerCase(Locale.ROOT);
                            if (seen.add(lowerCase)) {
                                uniqueTags.add(tag);
                            }
                        }
                        Integer folderId = null;
                        JsonNode folderNode = (JsonNode) actionObject.get("folderId");
                        if (folderNode != null) {
                            JsonPrimitiveNode primitive = JsonNodes.asPrimitive(folderNode);
                            String content = primitive instanceof JsonNullNode ? null : primitive.content();
                            if (content != null) {
                                folderId = StringReplaceUtils.toIntOrNull(content);
                            }
                        }
                        String summary = getStringOrEmpty(actionObject, "summary");
                        String risk = getStringOrEmpty(actionObject, "risk");
                        if (StringExtensions.isBlank(risk)) {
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
            if (!StringExtensions.isBlank(((PlannedAction) next).id)) {
                validActions.add(next);
            }
        }
        String planTitle = getStringOrEmpty(root, "title");
        if (StringExtensions.isBlank(planTitle)) {
            planTitle = "AI Organize";
        }
        return new PlanResult(planTitle, getStringOrEmpty(root, "summary"), validActions, toStringList(toArrayOrNull((JsonNode) root.get("warnings"))));
    }

    public static final String getStringOrEmpty(JsonObjectNode object, String key) {
        JsonNode element = (JsonNode) object.get(key);
        String content = null;
        if (element != null) {
            JsonPrimitiveNode primitive = JsonNodes.asPrimitive(element);
            if (!(primitive instanceof JsonNullNode)) {
                content = primitive.content();
            }
        }
        return content == null ? "" : content;
    }

    public static final List toStringList(JsonArrayNode array) {
        if (array == null) {
            return EmptyItems.INSTANCE;
        }
        List<JsonNode> list = (List<JsonNode>) array.items;
        ArrayList arrayList = new ArrayList();
        for (JsonNode element : list) {
            JsonPrimitiveNode primitive = JsonNodes.asPrimitive(element);
            String content = primitive instanceof JsonNullNode ? null : primitive.content();
            if (content != null && !StringExtensions.isBlank(content)) {
                arrayList.add(content);
            }
        }
        return arrayList;
    }
}

/*
 * Sorts a throwable into an ErrorCategory and picks an HTTP-like status code for it. classify
 * builds a list of throwables from the error with SequenceUtils, lower-cases their messages and
 * pulls 4xx/5xx codes out of them with HTTP_ERROR_PATTERN. The private helpers then test the
 * throwables for specific exception types and the messages for keywords. The categories are
 * checked in a fixed priority order, and the status code is chosen separately from the category.
 */
package unnamed;

import com.google.firebase.ai.type.PermissionMissingException;
import com.google.firebase.ai.type.QuotaExceededException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public abstract class ErrorClassifier {
    /**
     * Captures a 4xx or 5xx code in one of four groups: after "http", "http/1.1", "status",
     * "status code" or "code" followed by spaces, quotes, colons or equals signs; inside
     * parentheses; or as "429 too many requests" or "403 forbidden". For example, "status code:
     * 503" yields 503, and "(404)" yields 404.
     */
    public static final RegexPattern HTTP_ERROR_PATTERN = new RegexPattern("(?:\\b(?:http(?:/\\d(?:\\.\\d)?)?|status(?: code)?|code)[\\s\"':=]+([45]\\d{2})\\b|\\(([45]\\d{2})\\)|\\b(429)\\s+too many requests\\b|\\b(403)\\s+forbidden\\b)");

    public static ClassifiedError classify(Throwable error) {
        // Keyed by identity rather than equals(), this set is handed to the filter over the
        // generated sequence.
        Set visited = Collections.newSetFromMap(new IdentityHashMap<>());
        GeneratedSequence causes = SequenceUtils.generate(new LambdaFunction((byte) 7), error);
        CapturingLambda visitedFilter = new CapturingLambda(visited, (byte) 6);
        List causeChain = SequenceUtils.toList(new TransformedSequence(causes, visitedFilter, (byte) 1));
        ArrayList messages = new ArrayList<>(CollectionUtils.sizeOrDefault(causeChain, 10));
        Iterator causeIterator = causeChain.iterator();

        // Lower-cased messages with underscores turned into spaces
        while (causeIterator.hasNext()) {
            String message = ((Throwable) causeIterator.next()).getMessage();
            if (message == null) {
                message = "";
            }

            // Locale.ROOT keeps the lower-casing independent of the device locale. The underscore
            // replacement lets "RESOURCE_EXHAUSTED" match the keyword "resource exhausted" and
            // "PERMISSION_DENIED" match "permission denied".
            String lowerCase = message.toLowerCase(Locale.ROOT);
            messages.add(lowerCase.replace('_', ' '));
        }

        ArrayList statusCodes = new ArrayList<>();

        for (String message : (ArrayList<String>) messages) {
            // Matches from every message are appended in message order, so the first code found
            // anywhere is first in statusCodes.
            MatchSequence matches = RegexPattern.findAll(HTTP_ERROR_PATTERN, message);
            LambdaFunction toStatusCode = new LambdaFunction((byte) 8);
            MutableCollections.addAll(statusCodes, SequenceUtils.toList(new TransformedSequence(matches, toStatusCode, (byte) 2)));
        }

        ErrorCategory category;
        int statusCode;
        // The order of these checks matters: a chain that holds both a PermissionMissingException
        // and a QuotaExceededException is classed as VERIFICATION, not CAPACITY.
        if (hasPermissionMissing(causeChain) || looksLikeVerification(statusCodes, messages)) {
            category = ErrorCategory.VERIFICATION;
        } else if (hasQuotaExceeded(causeChain) || looksLikeQuota(statusCodes, messages)) {
            category = ErrorCategory.CAPACITY;
        } else if (hasRequestBudget(causeChain)) {
            category = ErrorCategory.REQUEST_BUDGET;
        } else {
            category = ErrorCategory.GENERAL;
        }

        // 403 beats 429, which beats the first code found. For example, codes [500, 429] give 429.
        // With no code at all, a QuotaExceededException still reports 429, and anything else
        // reports -1.
        if (statusCodes.contains(403)) {
            statusCode = 403;
        } else if (statusCodes.contains(429)) {
            statusCode = 429;
        } else {
            Integer firstCode = (Integer) ListUtils.firstOrNull(statusCodes);
            if (firstCode != null) {
                statusCode = firstCode;
            } else if (hasQuotaExceeded(causeChain)) {
                statusCode = 429;
            } else {
                statusCode = -1;
            }
        }

        return new ClassifiedError(category, statusCode);
    }

    /**
     * This is a linear scan that returns true at the first PermissionMissingException and false
     * for an empty list.
     */
    private static boolean hasPermissionMissing(List causeChain) {
        Iterator iterator = causeChain.iterator();

        Object cause;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            cause = iterator.next();
        } while (!((Throwable) cause instanceof PermissionMissingException));

        return true;
    }

    private static boolean looksLikeVerification(List statusCodes, List messages) {
        // Any 403 anywhere is enough, before any keyword is checked.
        if (statusCodes.contains(403)) {
            return true;
        } else if (messages.isEmpty()) {
            return false;
        } else {
            for (String message : (List<String>) messages) {
                // The message "APP_CHECK token invalid" becomes "app check token invalid" and
                // matches the first keyword.
                List tokens = CollectionUtils.listOf(new String[]{"app check", "appcheck", "permission denied", "replayed token"});
                if (!tokens.isEmpty()) {
                    Iterator tokenIterator = tokens.iterator();

                    while (tokenIterator.hasNext()) {
                        String keyword = (String) tokenIterator.next();
                        if (StringSearch.contains(message, keyword, false)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }

    /**
     * Same scan as hasPermissionMissing, looking for QuotaExceededException; classify also uses it
     * to default the status code to 429.
     */
    private static boolean hasQuotaExceeded(List causeChain) {
        Iterator iterator = causeChain.iterator();

        Object cause;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            cause = iterator.next();
        } while (!((Throwable) cause instanceof QuotaExceededException));

        return true;
    }

    /**
     * This is the only test for REQUEST_BUDGET; it checks the exception type and looks at no
     * message keywords.
     */
    private static boolean hasRequestBudget(List causeChain) {
        Iterator iterator = causeChain.iterator();

        Object cause;
        do {
            if (!iterator.hasNext()) {
                return false;
            }

            cause = iterator.next();
        } while (!((Throwable) cause instanceof RequestBudgetException));

        return true;
    }

    /**
     * This works like looksLikeVerification for capacity: a 429 anywhere, or a message containing
     * "quota", "rate limit", "too many requests" or "resource exhausted", returns true.
     */
    private static boolean looksLikeQuota(List statusCodes, List messages) {
        if (statusCodes.contains(429)) {
            return true;
        } else if (messages.isEmpty()) {
            return false;
        } else {
            for (String message : (List<String>) messages) {
                List tokens = CollectionUtils.listOf(new String[]{"resource exhausted", "quota", "rate limit", "too many requests"});
                if (!tokens.isEmpty()) {
                    Iterator tokenIterator = tokens.iterator();

                    while (tokenIterator.hasNext()) {
                        String keyword = (String) tokenIterator.next();
                        if (StringSearch.contains(message, keyword, false)) {
                            return true;
                        }
                    }
                }
            }

            return false;
        }
    }
}

/*
 * Chooses between a recording and a no-op config builder for a task id, then may pre-fill the
 * recording one from a request. create checks ReportingGate and then a per-task flag.
 * createForRequest calls create and only changes the result when it is a RecordingConfigBuilder,
 * so callers can use the returned builder the same way either way.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Pattern;

public interface ConfigBuilder {
    ConfigBuilder build();

    static ConfigBuilder create(Context context, int taskId) {

        if (ReportingGate.isEnabled()) {
            // The switch works on taskId minus 2, so taskId 7 lands on case 5 (singleTaskEnabled)
            // and taskId 112 on case 110; any id not listed gives false and so a no-op builder.
            boolean isCodeStatus = switch (taskId - 2) {
                default -> false;
                case 2, 3, 6, 7, 8 -> (Boolean) TaskFlags.primaryTasksEnabled.get();
                case 4, 9, 10, 11, 12, 13 -> (Boolean) TaskFlags.secondaryTasksEnabled.get();
                case 5 -> (Boolean) TaskFlags.singleTaskEnabled.get();
                case 110 -> (Boolean) ConfigRegistry.INSTANCE.flags.read(ConfigFlags.EXTRA_TASK_ENABLED);
                case 20, 21 -> (Boolean) TaskFlags.extendedTasksEnabled.get();
            };
            if (isCodeStatus) {
                return new RecordingConfigBuilder(context, taskId);
            }
        }

        // Reached when reporting is off or when the task's flag is false.
        return new NoOpConfigBuilder();
    }

    static ConfigBuilder createForRequest(Context context, int taskId, int providerID, RequestParcel request) {

        ConfigBuilder builder = create(context, taskId);
        if (builder instanceof RecordingConfigBuilder) {
            RecordingConfigBuilder adapterBuilder = (RecordingConfigBuilder) builder;
            // initialize runs before any field is set on the builder.
            adapterBuilder.initialize();
            adapterBuilder.withCode(providerID);
            adapterBuilder.withFormat(FormatCodes.toCode(request.format));
            String tag = request.tag;
            boolean matches;
            if (TextUtils.isEmpty(tag)) {
                matches = false;
            } else {
                // Pattern.matches needs the whole tag to match the configured pattern, and an
                // empty or null tag is never set.
                matches = Pattern.matches((String) ConfigRegistry.INSTANCE.flags.read(ConfigFlags.TAG_PATTERN), tag);
            }
            if (matches) {
                adapterBuilder.withTag(tag);
            }
        }

        return builder;
    }

    boolean isActive();

    boolean isEnabled();

    ConfigStatus getStatus();

    ConfigBuilder reset();

    ConfigBuilder withCode(int code);

    ConfigBuilder withError(Throwable error);

    ConfigBuilder withFlag(boolean flag);

    ConfigBuilder withFormat(int format);

    ConfigBuilder withMessage(String message);

    ConfigBuilder withName(String name);

    ConfigBuilder withRequest(ConfigRequest request);

    ConfigBuilder withResponse(ConfigResponse response);

    ConfigBuilder withTag(String tag);
}

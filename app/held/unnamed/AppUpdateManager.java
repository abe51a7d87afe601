package unnamed;

import android.app.Activity;
import android.content.IntentSender;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.Task;

/** Интерфейс для проверки и запуска обновления приложения */
public interface AppUpdateManager {

    /**
     * Запускает процесс обновления для переданной информации об обновлении.
     *
     * @param info информация об обновлении
     * @param updateType тип обновления
     * @param activity activity, из которой запускается обновление
     */
    @Deprecated
    boolean startUpdateFlowForResult(@NonNull AppUpdateInfo info, int updateType, @NonNull Activity activity)
        throws IntentSender.SendIntentException;

    /**
     * Возвращает {@link Task} с информацией об обновлении.
     */
    @NonNull
    Task<AppUpdateInfo> getAppUpdateInfo();

    /**
     * Завершает установку обновления.
     *
     * @return {@link Task} завершения установки
     */
    @NonNull
    Task<Void> completeUpdate();

    /**
     * Регистрирует слушатель изменений состояния обновления.
     *
     * @param listener слушатель
     */
    void registerListener(@NonNull InstallStateUpdatedListener listener);

    /**
     * Снимает ранее зарегистрированный слушатель изменений состояния обновления.
     *
     * @param listener ранее зарегистрированный слушатель
     */
    void unregisterListener(@NonNull InstallStateUpdatedListener listener);
}

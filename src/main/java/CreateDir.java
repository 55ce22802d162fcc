import java.io.File;

public class CreateDir {
    public static String getCreateDir(){
        /**
         * проверка и создание папки для логов
         */

        File dir = new File(System.getProperty("user.dir")+File.separator+"OutputFiles"+File.separator);
        // mkdir returns false when the folder already exists, and that result is ignored.
        dir.mkdir(); //делаем папку

        ///папка может быть уже создана - удаляем оставшиеся в ней файлы
        File[] filesArray = dir.listFiles();
        if (filesArray == null) { //это не папка - нечего удалять, запись лога сообщит об ошибке
            return String.valueOf(dir);
        }
        // Only plain files are deleted; subfolders stay.
        for(File ff: filesArray) {
            if (ff.isFile()) { //if file instance of the folder
                ff.delete();
            }
        }
        return String.valueOf(dir);
    }
}

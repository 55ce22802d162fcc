import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Main {
    /**
     * args[0] is the pattern, args[1] the input file, args[2] the log base name.
     */
    public static void main(String[] args) throws IOException {

        /**
         * args[1] - входной файл
         * args[2] - выходной файл/название выходного файла
         * args[0] - регулярное выражение
         */

        //входные данные
        File inputFile = new File(args[1]);

        //вспомогательные переменные
        String line = "";
        ArrayList<String> store = new ArrayList<>();

        //регулярное выражение
        Pattern regex = Pattern.compile(args[0]);

        //создание Ридера
        LineNumberReader reader = new LineNumberReader(new FileReader(inputFile));

        //цикл для проверки строк файла на соответствие рег выражению + заполнение массива вывода
        while ((line = reader.readLine())!= null){ //читаем строку и смотрим не конец ли файла
            Matcher matcher = regex.matcher(line); //создаем объект для проверки регулярного выражения
            // find() repeats, so every match on a line is stored, not just the first; a match
            // never spans two lines.
            while (matcher.find()) { //если нашли соответсвие записываем его в массив
                store.add(matcher.group());
            }
        }

        //записываем кол-во найденных выражений
        int cnt = store.size();

        reader.close(); //закрываем файл ввода

        System.out.println("Matches found: " + cnt); //выводим кол-во найденных строк

        //получаем путь к папке
        String dir = CreateDir.getCreateDir();

        //создаем полное имя файла для вывода + его создание
        String outputFileName = dir +File.separator+args[2]+"_regex.log";
        // For args[2] "out" the log is OutputFiles\out_regex.log under the working directory.
        File fileRegexLog = new File(outputFileName);

        //записываем рез-т в файл log
        try { //еще проверяем на создание файла
            if (fileRegexLog.createNewFile()){
                System.out.println("File has been created: " + fileRegexLog);
            }
            FileWriter writer = new FileWriter(fileRegexLog, false); //создаем Райтер
            for (int i = 0; i< cnt; i++){ //переносим строки списка в лог файл
                writer.write(store.get(i)+"\n");
            }
            writer.close(); //закрываем
        }catch (IOException e){
            // Write errors are printed and passed on, so the run ends as failed.
            System.out.println(e.getMessage());
            throw e;
        }

    }
}

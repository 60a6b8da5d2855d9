/*
 * Gathers helpers for fill-up data: date formatting, rounding of numeric strings, CSV export,
 * asset reading, and JSON handling through the shared Jackson mapper. Stored data flows from
 * buatJSONDataAwal, which makes the empty {"data":[]} document, to susunJSONArrayBaru, which
 * parses a document, appends one record and serialises it again. parseJSONArrayFinal then turns a
 * document into a record list that buatDataCSV can write out. Errors are caught and show up as ""
 * for text, null for lists or "false" for the CSV write.
 */
package ixdalor.konsumsibbm.utilans;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.fasterxml.jackson.databind.ObjectMapper;

import ixdalor.konsumsibbm.modelhargabbm.DataHarga;
import ixdalor.konsumsibbm.modelhargabbm.HargaBBM;
import ixdalor.konsumsibbm.modeljson.DataPengisians;
import ixdalor.konsumsibbm.modeljson.ListDataPengisians;

import java.io.FileWriter;
import java.io.InputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import okio.BufferedSource;
import okio.Okio;

import org.json.JSONArray;
import org.json.JSONObject;

public class Parsers {

    /**
     * Set only by the one-argument constructor. With the other constructor, ambilJsonAsets hits a
     * NullPointerException on this field, and its catch turns that into "".
     */
    private Context ctx;
    private List<DataPengisians> arraydatapengisianparsetampil;
    private List<HargaBBM> arraylisthargabbm;

    public Parsers(Context konteks) {
        this.ctx = konteks;
    }

    public Parsers() {

    }

    /* UNTUK PEMILIHAN TANGGAL */
    public String setelTanggal(int tahun, int bulan, int tanggalhari) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        cal.set(tahun, bulan, tanggalhari);
        Date date = cal.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy",Locale.getDefault());
        String formattedDate = sdf.format(date);
        Log.w("TANGGAL TERFORMAT",""+formattedDate);
        return formattedDate;
    }

    /**
     * RoundingMode.UP rounds away from zero at the given number of decimals, then intValue drops
     * any fraction. For example, "12.34" with 1 gives 12.4 then 12, and with 0 gives 13; "-12.3"
     * with 0 gives -13. A non-numeric string throws NumberFormatException to the caller.
     */
    public int pembulatanJarak(String stringnilaiawal, int jumlahpembulatan) {
        double dovalbelumbulat = Double.valueOf(stringnilaiawal);
        BigDecimal bigdesimal = BigDecimal.valueOf(dovalbelumbulat);
        return (bigdesimal.setScale(jumlahpembulatan, RoundingMode.UP)).intValue();
    }

    public double pembulatanJarakDouble(String stringnilaiawal, int jumlahpembulatan) {
        double dovalbelumbulat = Double.valueOf(stringnilaiawal);
        BigDecimal bigdesimal = BigDecimal.valueOf(dovalbelumbulat);
        return (bigdesimal.setScale(jumlahpembulatan, RoundingMode.UP)).doubleValue();
    }

    /* UNTUK PARSE JSON + JACKSON */

    public String buatJSONDataAwal(){
        String jsondataawal;
        try{
            JSONObject objekjsonutama = new JSONObject();
            JSONArray jsonarraydata = new JSONArray();
            objekjsonutama.put(Konstan.TAG_JSON_DATA, jsonarraydata);
            jsondataawal = objekjsonutama.toString();
        }catch (Exception ex){
            ex.printStackTrace();
            jsondataawal = "";
        }
        return jsondataawal;
    }

    /**
     * Returns an empty list when the document has no records or no data key. It returns null when
     * reading throws, for example on "" or malformed text, so callers must check for null before
     * using the result.
     */
    public List<DataPengisians> parseJSONArrayFinal(String responJSON) {
        arraydatapengisianparsetampil = new ArrayList<>();
        try {
            ObjectMapper mapperjsonfinal =  JacksonSingleton.getInstance().getObjectMapper();
            ListDataPengisians listdatapengisianparses = mapperjsonfinal.readValue(responJSON, ListDataPengisians.class);
            arraydatapengisianparsetampil = listdatapengisianparses.getData();
            Log.w("TAG HASIL DATA", ""+arraydatapengisianparsetampil);

        } catch (Exception ex) {
            ex.printStackTrace();
            arraydatapengisianparsetampil = null;
        }
        return arraydatapengisianparsetampil;
    }

    /**
     * Appends one record built from the six strings to the end of the parsed list, so the order in
     * the stored JSON is the order of calls. A null argument is left out of the output and reads
     * back as "". On any failure this returns "", not the input document.
     */
    public String susunJSONArrayBaru (String responjson,
                                      String jarakawalstr, String jarakakhirstr, String isibbmstr,
                                      String konsumsileterstr, String jaraktempuhstr, String tanggalisistr){
        String responjsonfinalbaru;
        try {
            ObjectMapper objectMapper = JacksonSingleton.getInstance().getObjectMapper();
            ListDataPengisians listDataPengisians = objectMapper.readValue(responjson, ListDataPengisians.class);
            List<DataPengisians> dataPengisiansList = listDataPengisians.getData();
            DataPengisians dataPengisians = new DataPengisians();
            dataPengisians.setJarakawalkm(jarakawalstr);
            dataPengisians.setJarakakhirkm(jarakakhirstr);
            dataPengisians.setBbmdiisi(isibbmstr);
            dataPengisians.setKonsumsiperliter(konsumsileterstr);
            dataPengisians.setJarakditempuh(jaraktempuhstr);
            dataPengisians.setTanggalpengisian(tanggalisistr);
            // getData returns the list inside listDataPengisians, so this add already changes the
            // object that gets serialised; setData only passes back that same list.
            dataPengisiansList.add(dataPengisians);
            listDataPengisians.setData(dataPengisiansList);
            responjsonfinalbaru =  objectMapper.writeValueAsString(listDataPengisians);

        }catch (Exception ex){
            ex.printStackTrace();
            responjsonfinalbaru = "";
        }
        Log.w("RESPON JSON FINAL BARU","respon baru "+responjsonfinalbaru);
        return responjsonfinalbaru;
    }


    /**
     * nextInt(length) gives a value from 0 to length minus one, so the index always falls inside
     * the array; the result is a drawable resource id.
     */
    public int getAcakWarna(){
        Random randomgenerator = new Random();
        int indexacaks = randomgenerator.nextInt(Konstan.ARRAY_WARNAACAKLINGKAR.length);
        return Konstan.ARRAY_WARNAACAKLINGKAR[indexacaks];
    }

    /**
     * Calendar.set leaves the milliseconds of the current time in place, so the last three digits
     * of the result vary from call to call. The month is zero-based and the default time zone
     * applies.
     */
    public long setelTanggalMilis(int tahun, int bulan, int tanggalhari, int jam, int menit, int detik) {
        Calendar cal = Calendar.getInstance(TimeZone.getDefault(), Locale.getDefault());
        cal.set(tahun,bulan,tanggalhari,jam,menit,detik);
        Date date = cal.getTime();
        long msdate = date.getTime();
        Log.w("TANGGAL MILISEKEN",""+msdate);
        return msdate;
    }

    /**
     * Writes to the path namacsv, replacing any existing file: one header row, then one row per
     * record in list order. Values are written unquoted, and a null list throws from size() before
     * the try.
     */
    public String buatDataCSV(String namacsv, List<DataPengisians> arraylistpengisian){
        int panjangarraylist = arraylistpengisian.size();
        String statusData;
        FileWriter filewriters = null;
        try {
            //BUAT HEADER
            filewriters = new FileWriter(namacsv);
            filewriters.append(Konstan.TAG_CSV_JARAKAWAL);
            filewriters.append(',');
            filewriters.append(Konstan.TAG_CSV_JARAKAKHIR);
            filewriters.append(',');
            filewriters.append(Konstan.TAG_CSV_ISIBBM);
            filewriters.append(',');
            filewriters.append(Konstan.TAG_CSV_KONSUMSILITER);
            filewriters.append(',');
            filewriters.append(Konstan.TAG_CSV_JARAKTEMPUH);
            filewriters.append(',');
            filewriters.append(Konstan.TAG_CSV_TANGGALPENGISIAN);
            filewriters.append('\n');

            //BUAT DATA
            for (int i = 0; i < panjangarraylist; i++){
                DataPengisians datapengisancsv = arraylistpengisian.get(i);
                filewriters.append(datapengisancsv.getJarakawalkm());
                filewriters.append(',');
                filewriters.append(datapengisancsv.getJarakakhirkm());
                filewriters.append(',');
                filewriters.append(datapengisancsv.getBbmdiisi());
                filewriters.append(',');
                filewriters.append(datapengisancsv.getKonsumsiperliter());
                filewriters.append(',');
                filewriters.append(datapengisancsv.getJarakditempuh());
                filewriters.append(',');
                filewriters.append(datapengisancsv.getTanggalpengisian());
                filewriters.append('\n');
            }
            //JALANKAN TULISAN FILE
            filewriters.flush();
            filewriters.close();
            statusData = Konstan.TAG_STATUSTULIS_OKE;
        }catch (Exception ex){
            ex.printStackTrace();
            statusData = Konstan.TAG_STATUSTULIS_BATAL;
            if (filewriters != null) {
                try {
                    filewriters.close();
                } catch (Exception exclose) {
                    exclose.printStackTrace();
                }
            }
        }
        return statusData;
    }

    /* CARA AMBIL DATA JSON ASETS */
    public String ambilJsonAsets(String namadatajson){
        String jsonrespon;
        try {
            AssetManager asetmanager = ctx.getAssets();
            InputStream inputstreamjson = asetmanager.open(namadatajson);
            final BufferedSource bufferedSource = Okio.buffer(Okio.source(inputstreamjson));
            jsonrespon = bufferedSource.readUtf8();
            bufferedSource.close();
        }catch (Exception ex){
            ex.printStackTrace();
            Log.w("GAGAL PARSE JSON","gagal parse "+ ex.toString());
            jsonrespon = "";
        }
        return  jsonrespon;
    }

    /* UNTUK PARSE DATA HARGA BBM */
    public List<HargaBBM> parseDataHargaBBM(String responjson) {
        arraylisthargabbm = new ArrayList<>();
        try {
            ObjectMapper objekmapperharga = JacksonSingleton.getInstance().getObjectMapper();
            DataHarga datahargas = objekmapperharga.readValue(responjson, DataHarga.class);
            arraylisthargabbm = datahargas.getArraydatabbm();
            Log.w("HASIL PARSE OK", "ok");

        } catch (Exception ex) {
            ex.printStackTrace();
            arraylisthargabbm = null;
        }
        return arraylisthargabbm;
    }
}

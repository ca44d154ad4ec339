/*
 * Treats the header bytes held by AbstractHeader as named fields at fixed positions. Each setter
 * turns its value into bytes and writes them over its range, and the matching getter reads the
 * same range back. Numbers are stored as zero-padded ASCII digits and flags as the characters '0'
 * or '1'. The highest position written is 55, so the buffer must be at least 56 bytes long;
 * ControlUnitedData builds it with 64.
 */
package jp.co.melsatix.spnet.freeway.controldatas;

import jp.co.melsatix.spnet.freeway.common.Commons;

public class ControlHeader extends AbstractHeader
{
    public ControlHeader(int size)
    {
        super(size);
    }

    /**
     * Fills only the server, identifier, sub-module, first message type and return-code fields.
     * Every other field keeps the blanks written by the AbstractHeader constructor.
     */
    @Override
    public void initFwHeader()
    {
        setFwHeaderServer("FW");
        setFwHeaderIdentifier("FS310910");
        setFwHeaderSubModule("FW11");
        setFwHeaderMType1("F");
        setFwHeaderReturn(0);
    }
    
    /**
     * Writes the string over positions 0 to 7, which getFwHeaderVersion also reads from.
     */
    public void setFwHeaderIdentifier(String identifier)
    {
        replaceDataFwHeader(identifier.getBytes(), 0, 7);
    }

    //8桁の0埋め数字文字列として設定
    public void setFwHeaderLength(int length)
    {
        // The value must fit in 8 characters. With more, the padding loop does not run, and the
        // copy loop indexes past the 8-byte array.
        byte[] tmp = String.valueOf(length).getBytes();
        byte[] data = new byte[8];
        int len = 8 - tmp.length;
        int i;
        for(i=0;i<len; i++)
        {
            data[i] = 0x30;
        }

        for(int j=0; j<tmp.length; j++)
        {
            // Continues from where the padding stopped. For example, 120 gives "00000120".
            data[i] = tmp[j];
            i++;
        }
        replaceDataFwHeader(data, 8, 15);
    }

    public void setFwHeaderMType1(String mType1)
    {
        replaceDataFwHeader(mType1.getBytes(), 16, 16);
    }

    public void setFwHeaderMType2(String mType2)
    {
        replaceDataFwHeader(mType2.getBytes(), 17, 17);
    }

    public void setFwHeaderClient(String client)
    {
        replaceDataFwHeader(client.getBytes(), 18, 19);
    }

    public void setFwHeaderServer(String server)
    {
        replaceDataFwHeader(server.getBytes(), 20, 21);
    }

    public void setFwHeaderKanji(String kanji)
    {
        replaceDataFwHeader(kanji.getBytes(), 22, 22);
    }

    //6桁の0埋め数字文字列として設定
    public void setFwHeaderReturn(int returnCode)
    {
        byte[] data = new byte[6];
        // Zero takes a separate branch that writes "000000" directly. A value such as 42 is padded
        // to "000042" and must fit in 6 characters.
        if(returnCode != 0)
        {
            byte[] tmp = String.valueOf(returnCode).getBytes();
            int len = 6 - tmp.length;
            int i;

            for(i=0; i<len; i++)
            {
                data[i] = 0x30;
            }

            for(int j=0; j<tmp.length; j++)
            {
                data[i] = tmp[j];
                i++;
            }
        }else
        {
            data = "000000".getBytes();
        }
        replaceDataFwHeader(data, 23, 28);
    }
    
    public void setFwHeaderServerKind(String srvKind)
    {
        replaceDataFwHeader(srvKind.getBytes(), 29, 30);
    }

    public void setFwHeaderSubModule(String subModule)
    {
        replaceDataFwHeader(subModule.getBytes(), 31, 34);
    }

    public void setFwHeaderDivideData(int divide)
    {
        byte[] data = new byte[1];
        // The cast keeps only the low 8 bits, so for example 300 is stored as 44.
        data[0] = (byte)divide;
        replaceDataFwHeader(data, 35, 35);
    }

    //ビット4,2,1をそれぞれ"0"/"1"の3桁で設定
    public void setFwHeaderSQLXX(int sqlXX)
    {
        byte[] data = "000".getBytes();
        byte[] on = "1".getBytes();
        // Only bits 4, 2 and 1 are used, and higher bits are ignored. For example, 5 is written as
        // "101", and getFwHeaderSQLXX turns "101" back into 4+1=5.
        if((sqlXX & 0x04) == 4)
        {
            data[0] = on[0];
        }
        if((sqlXX & 0x02) == 2)
        {
            data[1] = on[0];
        }
        if((sqlXX & 0x01) == 1)
        {
            data[2] = on[0];
        }
        replaceDataFwHeader(data, 36, 38);
    }

    public void setFwHeaderDBprocess(int dbProccess)
    {
        byte[] data = new byte[1];
        data[0] = (byte)dbProccess;
        replaceDataFwHeader(data, 39, 39);

    }

    //5桁の0埋め数字文字列として設定
    public void setFwHeaderDBAccess(int dbAccess)
    {
        // Works like setFwHeaderReturn, but over 5 positions. Zero writes "00000", and for example
        // 7 gives "00007".
        byte[] data = new byte[5];

        if(dbAccess != 0)
        {
            byte[] tmp = String.valueOf(dbAccess).getBytes();
            int len = 5 - tmp.length;
            int i;

            for(i=0; i<len; i++)
            {
                data[i] = 0x30;
            }

            for(int j=0; j<tmp.length; j++)
            {
                data[i] = tmp[j];
                i++;
            }
        }else
        {
            data = "00000".getBytes();
        }

        replaceDataFwHeader(data, 40, 44);
    }

    //true : "1" false : "0"
    public void setFwHeaderEncode(boolean encode)
    {
        byte[] data = new byte[1];

        if(encode)
        {
            data[0] = 0x31;
        }else
        {
            data[0] = 0x30;
        }

        replaceDataFwHeader(data, 45, 45);
    }

    public void setFwHeaderSchema(boolean isSchema)
    {
        byte[] data = "0".getBytes();

        if(isSchema)
        {
            data = "1".getBytes();
        }

        replaceDataFwHeader(data, 46, 46);
    }

    public void setFwHeaderClientInfo(int cliInfo)
    {
        // Written as an ASCII digit at position 47, where getFwHeaderClientInfo reads it.
        byte[] data = String.valueOf(cliInfo).getBytes();
        replaceDataFwHeader(data, 47, 47);
    }

    /**
     * Positions 48 to 52 are not written by any setter in this class, so they stay blank unless
     * copyFwHeader fills them.
     */
    public void setFwHeaderUniqueCode(String uCode)
    {
        replaceDataFwHeader(uCode.getBytes(), 53, 55);
    }

    public String getFwHeaderIdentifier()
    {
        byte[] data = pickUpDataFwHeader(0, 7);
        return new String(data);
    }

    public String getFwHeaderVersion()
    {
        // This range lies inside the identifier field, so it returns characters 4 to 6 of whatever
        // identifier was last written.
        return new String(pickUpDataFwHeader(4, 6));
    }

    public int getFwHeaderLength()
    {
        byte[] data = pickUpDataFwHeader(8, 15);
        return Commons.toIntFromByteArray(data);
    }

    public String getFwHeaderMType1()
    {
        byte[] data = pickUpDataFwHeader(16, 16);
        return new String(data);
    }

    public String getFwHeaderMType2()
    {
        byte[] data = pickUpDataFwHeader(17, 17);
        return new String(data);
    }

    public String getFwHeaderClient()
    {
        byte[] data = pickUpDataFwHeader(18, 19);
        return new String(data);
    }

    public String getFwHeaderServer()
    {
        byte[] data = pickUpDataFwHeader(20, 21);
        return new String(data);
    }

    public int getFwHeaderKanji()
    {
        byte[] data = pickUpDataFwHeader(22, 22);
        return Commons.toIntFromByteArray(data);
    }

    public int getFwHeaderReturn()
    {
        byte[] data = pickUpDataFwHeader(23, 28);
        return Commons.toIntFromByteArray(data);
    }

    public String getFwHeaderServerKind()
    {
        byte[] data = pickUpDataFwHeader(29, 30);
        return new String(data);
    }

    public String getFwHeaderSubModule()
    {
        byte[] data = pickUpDataFwHeader(31, 34);
        return new String(data);
    }

    public int getFwHeaderDivideData()
    {
        byte[] data = pickUpDataFwHeader(35, 35);
        return Commons.toIntFromByteArray(data);
    }

    public int getFwHeaderSQLXX()
    {
        byte[] data = pickUpDataFwHeader(36, 38);
        int sqlXX = 0;

        // Only the character '1' (0x31) counts as a set bit, so blanks or any other byte read as
        // 0.
        if(data[0] == 0x31)
        {
            sqlXX = sqlXX + 4;
        }
        if(data[1] == 0x31)
        {
            sqlXX = sqlXX + 2;
        }
        if(data[2] == 0x31)
        {
            sqlXX = sqlXX +1;
        }
        return sqlXX;
    }

    public int getFwHeaderDBprocess()
    {
        byte[] data = pickUpDataFwHeader(39, 39);
        return Commons.toIntFromByteArray(data);
    }

    public int getFwHeaderDBAccess()
    {
        byte[] data = pickUpDataFwHeader(40, 44);
        return Commons.toIntFromByteArray(data);
    }

    public int getFwHeaderEncode()
    {
        byte[] data = pickUpDataFwHeader(45, 45);
        return Commons.toIntFromByteArray(data);
    }

    public int getFwHeaderSchema()
    {
        byte[] data = pickUpDataFwHeader(46, 46);
        return Commons.toIntFromByteArray(data);
    }

    public int getFwHeaderClientInfo()
    {
        byte[] data = pickUpDataFwHeader(47, 47);
        return Commons.toIntFromByteArray(data);
    }

    public String getFwHeaderUniqueCode()
    {
        byte[] data = pickUpDataFwHeader(53, 55);
        return new String(data);
    }
}
